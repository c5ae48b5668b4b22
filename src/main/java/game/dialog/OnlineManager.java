/*
 * Drives the network flows behind the game's interactive features: asking to connect, connecting
 * on background threads, and uploading a score either through OnlineClient or as a text message.
 * Each step is a chain of Dialogs whose callbacks start the next step, so control passes from a
 * key press in Dialog.update into these anonymous callbacks. Slow work runs on new threads, and a
 * button-less wait dialog is closed from that thread by clearing its active flag. The state byte
 * picks the upload route and makes promptConnect do nothing when it is 2.
 */
package game.dialog;

import engine.core.lib.base.Platform;

import game.GameApp;
import game.dialog2.PaymentConfig;

import net.online.client.OnlineClient;
import net.online.client.ResultListener;

public class OnlineManager {

    private static OnlineManager instance;

    private byte state = 0;

    private String nickname;
    /**
     * Set only by the thread that promptConnect starts, after connectNetwork returns; the two
     * require methods read it to decide whether to ask first.
     */
    private boolean connected = false;

    public static OnlineManager getInstance() {
        if (instance == null) {
            instance = new OnlineManager();
        }
        return instance;
    }

    private OnlineManager() {
        reset();
    }

    private void reset() {
        state = 0;
    }

    /**
     * Registers the score and nickname with the client, then keeps the nickname for the
     * text-message upload.
     */
    public void submitScore(int score, String nickname, String serverUrl) {
        OnlineClient.register(score, nickname, serverUrl);
        setNickname(nickname);
    }

    public void reportValue(int code, int value) {
        OnlineClient.report(code, value);
    }

    private void setNickname(String n) {
        nickname = n;
    }

    public void promptConnect() {
        if (state == 2) {
            return;
        }
        String prompt = "使用互动功能需要联网，是否立即联网？";
        // Cancel has no callback, so pressing it only closes the prompt.
        Dialog.show(prompt, (byte) 1, (byte) 2, new Callback() {
            public void invoke() {
                    Runnable r = new Runnable() {
                        public void run() {
                            connectNetwork();
                            connected = true;
                        }
                    };
                    new Thread(r).start();
            }
        }, null);
    }

    private void connectNetwork() {
        OnlineClient.connect();
    }

    private boolean isConnected() {
        return OnlineClient.isConnected();
    }

    /**
     * When the flag is false the user is asked first, and the connect, a one-second pause and the
     * request run on a new thread behind a wait dialog; otherwise the client is reconnected only
     * if it reports no connection, and the request is sent on the caller's thread.
     */
    public void requireNetworkToContinue() {
        if (!this.connected) {
            Dialog.show("您将使用的互动功能需要联网，是否继续？", (byte) 1, (byte) 2, new Callback() {
                public void invoke() {
                    Dialog dialog = Dialog.show("正在联网！请等待！", (byte) 0, (byte) 0, null, null);
                    Runnable r = new Runnable() {
                        public void run() {
                            connectNetwork();
                            pauseBriefly();
                            sendHeartbeat();
                            dialog.active = false;
                        }
                    };
                    new Thread(r).start();
                }
            }, null);
        } else {
            if (!isConnected()) {
                connectNetwork();
            }
            sendHeartbeat();
        }
    }

    /**
     * Same flow as requireNetworkToContinue, ending in opening the online page instead of sending
     * a request.
     */
    public void requireNetworkAndRun() {
        if (!this.connected) {
            Dialog.show("您将使用的互动功能需要联网，是否继续？", (byte) 1, (byte) 2, new Callback() {
                public void invoke() {
                    Dialog dialog = Dialog.show("正在联网！请等待！", (byte) 0, (byte) 0, null, null);
                    Runnable r = new Runnable() {
                        public void run() {
                            connectNetwork();
                            pauseBriefly();
                            openOnlinePage();
                            dialog.active = false;
                        }
                    };
                    new Thread(r).start();
                }
            }, null);
        } else {
            if (!isConnected()) {
                connectNetwork();
            }
            openOnlinePage();
        }
    }

    /**
     * Sends a request on behalf of the app; the listener ignores the result.
     */
    private void sendHeartbeat() {
        OnlineClient.request(GameApp.getInstance(), new ResultListener() {
            public void onResult(String result) {
            }
        });
    }

    private void openOnlinePage() {
        OnlineClient.openPage(GameApp.getInstance());
    }

    /**
     * An interrupted sleep is only printed, so the caller carries on either way.
     */
    private void pauseBriefly() {
        try {
            Thread.sleep(1000L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void uploadScoreDialog(final int score) {
        final Dialog dialog = Dialog.show("积分上传中，请等待...", (byte) 0, (byte) 0, null, null);
        // State 0 uploads through the client, first connecting and waiting a second when it is not
        // connected; state 2 sends a text message instead.
        switch (state) {
            case 0:
                Runnable r1 = new Runnable() {
                    public void run() {
                        if (isConnected()) {
                            confirmUpload(score);
                            dialog.active = false;
                        } else {
                            connectNetwork();
                            pauseBriefly();
                            confirmUpload(score);
                            dialog.active = false;
                        }
                    }
                };
                new Thread(r1).start();
            break;
            case 2:
                Runnable r2 = new Runnable() {
                    public void run() {
                        uploadScore(score);
                        dialog.active = false;
                    }
                };
                new Thread(r2).start();
            break;
        }
    }

    private void confirmUpload(final int score) {
        // result[0] equal to "0" counts as success; result[1] is the message shown either way, and
        // its OK leads to the ranking on success or to the re-upload question otherwise. Any
        // needed local save and commit happen before that dialog appears.
        String[] result = OnlineClient.uploadScore(score);
        if (OnlineClient.needsLocalSave()) {
            OnlineClient.saveScore(score);
            OnlineClient.commit();
        }
        if ("0".equals(result[0])) {
            Dialog.show(result[1], (byte) 1, (byte) 0, new Callback() {
                public void invoke() {
                    openRanking();
                }
            }, null);
        } else {
            Dialog.show(result[1], (byte) 1, (byte) 0, new Callback() {
                public void invoke() {
                    askReupload(score);
                }
            }, null);
        }
    }

    public void askUploadScore(final int score) {
        // For a score of 1200 the prompt embeds "1200"; OK starts the upload and Cancel goes
        // straight to the ranking.
        String prompt = "您当前的积分为" + score + "分。\n是否上传积分？";
        Dialog.show(prompt, (byte) 1, (byte) 2, new Callback() {
            public void invoke() {
                uploadScoreDialog(score);
            }
        }, new Callback() {
            public void invoke() {
                openRanking();
            }
        });
    }

    private void askReupload(final int score) {
        String prompt = "是否重新上传积分？";
        Dialog.show(prompt, (byte) 1, (byte) 2, new Callback() {
            public void invoke() {
                uploadScoreDialog(score);
            }
        }, new Callback() {
            public void invoke() {
                openRanking();
            }
        });
    }

    private void uploadScore(final int score) {
        // Builds "#nickname#score#", so nickname abc and score 50 give "#abc#50#"; a nickname
        // never set appends "null". Any exception from sending shows a failure dialog that offers
        // a re-upload.
        String number = "1060000000";
        String separator = "#";
        StringBuffer content = new StringBuffer();
        content.append(separator);
        content.append(nickname);
        content.append(separator);
        content.append(score);
        content.append(separator);
        try {
            Platform.sendSms(number, content.toString());
            Dialog.show("积分上传成功！", (byte) 1, (byte) 0, new Callback() {
                public void invoke() {
                    openRanking();
                }
            }, null);
        } catch (Exception ex) {
            Dialog.show("积分上传失败！", (byte) 1, (byte) 0, new Callback() {
                public void invoke() {
                    askReupload(score);
                }
            }, null);
        }
    }

    private void openRanking() {
        PaymentConfig.openMenu();
    }

    public byte getState() {
        return state;
    }

}
