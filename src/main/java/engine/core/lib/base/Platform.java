package engine.core.lib.base;

import javax.microedition.lcdui.Graphics;

/** TODO(engine) */
public class Platform {
    /** the translucent layer of ScreenEffect over the whole screen */
    public static void drawOverlay(Graphics g) { }
    /** hands the SMS to the phone: platformRequest("sms:number?body=text") */
    public static void sendSms(String number, String text) throws Exception { }
}
