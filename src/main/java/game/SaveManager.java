/*
 * Persists options, player progress, a saved-game flag and the inventory, each as one byte array
 * under its own SaveStorage name. Each array is built with DataOutputStream and read back with
 * DataInputStream in the same field order. Each load falls back to defaults when its store is
 * missing, and any exception is printed and swallowed, so a failed read can leave state partly
 * restored. deleteAllRecords removes the progress stores directly through RecordStore and resets
 * the in-memory singletons while leaving options in place.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import data.DataManager;
import engine.core.storage.rms.SaveStorage;
import game.world.GameWorld;
import game.world.PlayerState;
import inventory.InventoryHolder;

/**
 * Save data manager for all persistence operations.
 */
public class SaveManager {
    /**
     * Set to 60 when no option store exists; stored and read back as a single signed byte.
     */
    public static byte volume;
    public static boolean musicOn;
    public static PlayerState player = new PlayerState();
    /**
     * Held only in memory until saveRecordFlag writes it out; loadRecordFlag overwrites it.
     */
    private static boolean recordExists;

    private SaveManager() {
    }

    public static void loadOptions() {
        try {
            byte[] saved = SaveStorage.load("option");
            if (saved == null) {
                volume = 60;
                musicOn = true;
                return;
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(saved);
            DataInputStream dis = new DataInputStream(bis);
            // Reads must follow the order saveOptions writes, a byte then a boolean, or the values
            // come back misaligned.
            volume = dis.readByte();
            musicOn = dis.readBoolean();
            dis.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveOptions() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeByte(volume);
            dos.writeBoolean(musicOn);
            SaveStorage.save("option", bos.toByteArray());
            dos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Restores six sections in sequence: player, stateData, DataManager, GameWorld, the counter
     * and extraData. The order must match savePlayerData exactly, since the stream carries no
     * field tags.
     */
    public static void loadPlayerData() {
        try {
            byte[] saved = SaveStorage.load("playerData");
            if (saved == null) {
                GameWorld.getInstance().resetDefaults();
                player.stateIndex = -1;
                player.stateTimer = 0;
                return;
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(saved);
            DataInputStream dis = new DataInputStream(bis);
            player.readFrom(dis);
            GameWorld.getInstance().stateData.readFrom(dis);
            DataManager.getInstance().readFrom(dis);
            GameWorld.getInstance().readFrom(dis);
            // The counter is stored as a 16-bit big-endian short written by writeShort.
            GameWorld.getInstance().counter.value = dis.readShort();
            GameWorld.getInstance().extraData.readFrom(dis);
            dis.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached both after a full read and after a caught exception, so the player's state index
        // is -1 and its timer 0 however the load ends; the missing-store branch does the same
        // before returning.
        player.stateIndex = -1;
        player.stateTimer = 0;
    }

    public static void savePlayerData() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            player.writeTo(dos);
            GameWorld.getInstance().stateData.writeTo(dos);
            DataManager.getInstance().writeTo(dos);
            GameWorld.getInstance().writeTo(dos);
            dos.writeShort(GameWorld.getInstance().counter.value);
            GameWorld.getInstance().extraData.writeTo(dos);
            // The store is written only after all six sections serialize, so an exception earlier
            // does not overwrite the previous save.
            SaveStorage.save("playerData", bos.toByteArray());
            dos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadRecordFlag() {
        try {
            // A missing store means false; an exception keeps whatever value recordExists held
            // before.
            byte[] saved = SaveStorage.load("hasRecord");
            if (saved == null) {
                recordExists = false;
                return;
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(saved);
            DataInputStream dis = new DataInputStream(bis);
            recordExists = dis.readBoolean();
            dis.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveRecordFlag() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeBoolean(recordExists);
            SaveStorage.save("hasRecord", bos.toByteArray());
            dos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Changes only the in-memory flag; call saveRecordFlag to persist it.
     */
    public static void setRecordExists(boolean exists) {
        recordExists = exists;
    }

    public static boolean getRecordExists() {
        return recordExists;
    }

    public static void loadBag() {
        try {
            byte[] saved = SaveStorage.load("bag");
            if (saved == null) {
                // No saved bag: start with 50 each of items 7001 and 7002
                InventoryHolder.getInstance().addItem(ItemFactory.create(7001), 50);
                InventoryHolder.getInstance().addItem(ItemFactory.create(7002), 50);
                return;
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(saved);
            DataInputStream dis = new DataInputStream(bis);
            // InventoryHolder reads its own layout, which must match what saveBag gets from
            // writeTo.
            InventoryHolder.getInstance().readFrom(dis);
            dis.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveBag() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            InventoryHolder.getInstance().writeTo(dos);
            SaveStorage.save("bag", bos.toByteArray());
            dos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteAllRecords() {
        try {
            // The "option" store is not deleted, so volume and music settings survive. A store
            // never saved (the game left before its first save) is skipped, not an error.
            String[] stores = { "bag", "playerData", "hasRecord" };
            // Any other exception from a delete jumps to the outer catch, skipping the remaining
            // deletes and the resets below.
            for (int i = 0; i < stores.length; i++) {
                try {
                    RecordStore.deleteRecordStore(stores[i]);
                } catch (RecordStoreNotFoundException ex) {
                }
            }
            // A new PlayerState object replaces the old one, so code holding a reference to the
            // old object keeps its old values.
            player = new PlayerState();
            InventoryHolder.getInstance().clear();
            DataManager.getInstance().reset();
            // GameWorld is cleared of data and state, then given the same defaults that
            // loadPlayerData applies when no save exists.
            GameWorld.getInstance().clearData();
            GameWorld.getInstance().clearState();
            GameWorld.getInstance().resetDefaults();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
