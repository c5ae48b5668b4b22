/*
 * Keeps each save as record 1 of a record store named after it: save creates the store when
 * missing and adds or overwrites that record, and load returns it or null when the store does not
 * exist. Each opened store is closed in a finally block, and other store errors become
 * RuntimeException.
 */
package engine.core.storage.rms;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * RMS store: one record store a name, holding one record (record 1).
 */
public class SaveStorage {
    /** the saved bytes, or null when nothing is saved under name */
    public static byte[] load(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, false);
            try {
                return store.getRecord(1);
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreNotFoundException e) {
            return null;
        } catch (RecordStoreException e) {
            throw new RuntimeException(e.toString());
        }
    }

    public static void save(String name, byte[] data) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            try {
                // A new store is empty, so addRecord gives the record ID 1, the ID that load and
                // setRecord use.
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, 0, data.length);
                } else {
                    store.setRecord(1, data, 0, data.length);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
