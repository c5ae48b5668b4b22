/*
 * Reads an action record from hand-written bytes, builds an effect on a target hero and checks its
 * timing, its range, the mode change, the area hit and the factory's refusal of another kind.
 */
package game.action;

import static org.junit.Assert.*;

import engine.core.kit.geom.Rect;

import game.DataManager;
import game.TestHost;
import game.world.Hero;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class EffectTest {
    @Test
    public void timedEffectChangesModeThenHitsTheQueuedAreaAndFinishes() throws Exception {
        TestHost.start();
        DataManager.preloadAssets("/r11", 701001, null, true);
        // kind 1, duration 2, range 5, level 3, values { 2 }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1);
        out.writeShort(2);
        out.writeShort(5);
        out.writeByte(3);
        out.writeShort(1);
        out.writeInt(2);
        ActionData data = (ActionData) new ActionData().create();
        data.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        Hero source = new Hero();
        Hero target = new Hero();
        target.setPosition(3, 4);
        Effect effect = EffectFactory.create(target, data);
        effect.setSource(source);
        assertEquals(3, effect.getKind());
        // With a duration of 2, the effect becomes ready only on the second tick.
        effect.start();
        effect.tick();
        assertFalse(effect.isReady());
        effect.tick();
        assertTrue(effect.isReady());
        // Moving the target one step further makes it not ready again, even after the two ticks.
        target.setPosition(3, 5);
        assertFalse(effect.isReady());
        for (int i = 0; i < 3; i++) {
            effect.update();
        }
        // Three updates put the target into mode 2, and one more update alone does not finish the
        // effect.
        assertEquals(2, target.mode);
        effect.update();
        assertFalse(effect.isFinished());
        // The effect finishes only once a rect is queued on the target, and it then returns the
        // target to mode 1 with hp at 90.
        target.areaQueue.add(new Rect(0, 0, 10, 10));
        effect.update();
        assertTrue(effect.isFinished());
        assertEquals(1, target.mode);
        assertEquals(90, target.hp);
        // The same data with kind 2 yields no effect.
        data.kind = 2;
        assertNull(EffectFactory.create(target, data));
    }
}
