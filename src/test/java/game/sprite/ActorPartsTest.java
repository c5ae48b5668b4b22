/*
 * Loads assets and a fresh world, then moves the player hero by moveTo and by script opcode 133.
 * It also flies reward pickups to the hero and runs a follower along a trajectory, checking
 * positions, actions, removal and what the pickups grant.
 */
package game.sprite;

import static org.junit.Assert.*;

import game.DataManager;
import game.TestHost;
import game.item.WeaponTable;
import game.script.ScriptCommand;
import game.world.GameWorld;
import game.world.Hero;

import inventory.InventoryHolder;

import motion.Trajectory;

import org.junit.Before;
import org.junit.Test;

public class ActorPartsTest {
    private GameWorld world;
    private Hero hero;

    @Before
    public void setUp() {
        TestHost.start();
        DataManager.preloadAssets("/r11", 701001, null, true);
        DataManager.preloadAssets("/r1", new int[]{ 103001, 108001 }, null, true);
        WeaponTable.init();
        GameWorld.initWorld();
        world = GameWorld.getInstance();
        world.reset();
        hero = world.player;
    }

    @Test
    public void moveToWalksFacingTheMoveAndStopsOnArrival() {
        hero.setPosition(100, 100);
        // From (100, 100) to (88, 107) is 12 left and 7 down, three updates reach it, and action 2
        // with direction 3 holds while moving.
        hero.moveTo(88, 107);
        for (int i = 0; i < 3; i++) {
            hero.update();
        }
        assertEquals(88, hero.getX());
        assertEquals(107, hero.getY());
        assertEquals(2, hero.action);
        assertEquals(3, hero.direction);
        // One more update notices the arrival and drops back to action 1.
        hero.update();
        assertFalse(hero.moving);
        assertEquals(1, hero.action);
    }

    @Test
    public void opcode133IsDoneOnlyOnArrival() {
        hero.setPosition(0, 0);
        ScriptCommand walk = new ScriptCommand(133, new int[]{ 0, 30, 10 });
        hero.execute(walk);
        int frames = 0;
        for (; frames < 10 && !hero.isDone(walk); frames++) {
            hero.update();
        }
        // isDone turns true only after four updates, with the hero then at y 30.
        assertEquals(4, frames);
        assertEquals(30, hero.getY());
        // Opcode 1 counts as done right after execute.
        ScriptCommand other = new ScriptCommand(1, new int[0]);
        hero.execute(other);
        assertTrue(hero.isDone(other));
    }

    @Test
    public void pickupFliesUpRightAndGrantsGoldOrItems() {
        hero.setPosition(120, 100);
        int gold = world.gold.getValue();
        RewardPickup money = fly((byte) 1, 700);
        assertEquals(gold + 700, world.gold.getValue());
        // The pickup taken back from the world is the same object, kept for reuse.
        assertSame(money, world.takePickup());
        int items = bagTotal();
        fly((byte) 2, 2);
        // Mode 2 grants items instead of gold, and at least the amount must land in the bag.
        assertTrue(bagTotal() >= items + 2);
    }

    /** from (90, 130) to the hero at (120, 100): (30 + 30) / 5 = 12 steps */
    private RewardPickup fly(byte mode, int amount) {
        RewardPickup pickup = new RewardPickup();
        pickup.setMode(mode);
        pickup.setAmount(amount);
        pickup.setPosition(90, 130);
        pickup.setMoveTarget(hero);
        world.addActor(pickup);
        // Eleven updates leave it flying, and the twelfth lands it.
        for (int i = 0; i < 11; i++) {
            world.update();
        }
        assertTrue(world.actors.contains(pickup));
        // landed, dropped into the pool, ready again
        world.update();
        assertFalse(world.actors.contains(pickup));
        assertFalse(pickup.isRemoved());
        assertEquals(120, pickup.getX());
        assertEquals(100, pickup.getY());
        return pickup;
    }

    /** how many items the bag holds */
    public static int bagTotal() {
        int n = 0;
        InventoryHolder bag = InventoryHolder.getInstance();
        for (int i = 0; i < bag.size(); i++) {
            // Sums the counts of all stacks, not the number of stacks.
            n += bag.stackAt(i).getCount();
        }
        return n;
    }

    @Test
    public void followerIsRemovedAtItsPathsEnd() {
        FollowerSprite follower = new FollowerSprite();
        // 30 and -15 over 3 steps is 10 and -5 per update, so it is at (20, -10) after two, and
        // the third reaches the end and removes it.
        follower.setTrajectory(new Trajectory(0, 0, 30, -15, 3));
        follower.update();
        follower.update();
        assertFalse(follower.isRemoved());
        assertEquals(20, follower.getX());
        assertEquals(-10, follower.getY());
        follower.update();
        assertTrue(follower.isRemoved());
    }
}
