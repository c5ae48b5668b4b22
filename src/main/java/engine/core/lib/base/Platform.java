package engine.core.lib.base;

import game.GameApp;
import game.ScreenEffect;

import javax.microedition.lcdui.Graphics;

/** Calls into the phone and the game's shared layers. */
public class Platform {
    /** the translucent layer of ScreenEffect over the whole screen */
    public static void drawOverlay(Graphics g) {
        ScreenEffect.getInstance().drawShadow(g);
    }

    /** hands the SMS to the phone: platformRequest("sms:number?body=text") */
    public static void sendSms(String number, String text) throws Exception {
        GameApp.getInstance().platformRequest("sms:" + number + "?body=" + text);
    }
}
