package net.online.client;

/**
 * Stand-in for the game's online service (its server is not rebuilt): receives the answer of
 * OnlineClient.request.
 */
public interface ResultListener {
    void onResult(String result);
}
