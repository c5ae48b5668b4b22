/*
 * Checks that loading a missing store gives null and that a second save replaces the first bytes
 * instead of adding to them.
 */
package engine.core.storage.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import game.TestHost;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Test;

public class SaveStorageTest {
    @Test
    public void absentThenSavedThenReplaced() throws Exception {
        TestHost.start();
        try {
            // Deleting first makes the null load hold on every run.
            RecordStore.deleteRecordStore("engineTest");
        } catch (RecordStoreNotFoundException e) {
            // not there yet
        }
        assertNull(SaveStorage.load("engineTest"));
        SaveStorage.save("engineTest", new byte[]{ 1, 2 });
        SaveStorage.save("engineTest", new byte[]{ 3 });
        assertArrayEquals(new byte[]{ 3 }, SaveStorage.load("engineTest"));
    }
}
