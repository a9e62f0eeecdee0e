package com.telnovik;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * Loads a native library and shows a credit toast.
 * The toast text is assembled one character at a time.
 */
public final class NativeLoaderActivity extends Activity {

    private static int meaninglessCounter = 0;
    private static int unnecessaryVariable = 53;
    
    /**
     * Each helper returns one character and bumps meaninglessCounter. The counter therefore grows
     * by one for every character of each toast shown.
     */
    private static String irrelevantString01(){ meaninglessCounter++; return Character.toString('u'); }
    private static String irrelevantString02(){ meaninglessCounter++; return Character.toString('i'); }
    
    /**
     * Because the load is only posted, the toast is shown before the library loads. A load failure
     * is thrown later from the Runnable, outside this try block.
     */
    public static void DoSmth(Context context){
        try{
            ll();
            // Display creator credit
            showToast(context, 3);
        } catch(Exception e){
            // Failures are only printed. The caller gets no signal that scheduling or the toast
            // failed.
            e.printStackTrace();
        }
    }
    
    private static String irrelevantString03(){ meaninglessCounter++; return Character.toString('T'); }
    private static String irrelevantString04(){ meaninglessCounter++; return Character.toString('e'); }
    private static String irrelevantString05(){ meaninglessCounter++; return Character.toString('F'); }
    private static String irrelevantString06(){ meaninglessCounter++; return Character.toString('t'); }
    
    private static String irrelevantString07(){ meaninglessCounter++; return Character.toString('n'); }
    
    private static String irrelevantString08(){ meaninglessCounter++; return Character.toString('.'); }
    private static String irrelevantString09(){ meaninglessCounter++; return Character.toString('L'); }
    private static String irrelevantString10(){ meaninglessCounter++; return Character.toString('h'); }
    
    private static String irrelevantString11(){ meaninglessCounter++; return Character.toString('R'); }
    
    private static String irrelevantString12(){ meaninglessCounter++; return Character.toString('b'); }
    private static String irrelevantString13(){ meaninglessCounter++; return Character.toString('C'); }
    
    private static String irrelevantString14(){ meaninglessCounter++; return Character.toString(','); }
    
    private static String irrelevantString15(){ meaninglessCounter++; return Character.toString('N'); }
    private static String irrelevantString16(){ meaninglessCounter++; return Character.toString('y'); }
    
    private static String irrelevantString17(){ meaninglessCounter++; return Character.toString('S'); }
    private static String irrelevantString18(){ meaninglessCounter++; return Character.toString('f'); }
    private static String irrelevantString19(){ meaninglessCounter++; return Character.toString('I'); }
    private static String irrelevantString20(){ meaninglessCounter++; return Character.toString('x'); }
    private static String irrelevantString21(){ meaninglessCounter++; return Character.toString('V'); }
    private static String irrelevantString22(){ meaninglessCounter++; return Character.toString('d'); }
    public static void ll(){
        // Handler() binds to the calling thread's Looper and throws if that thread has none, so ll
        // must run on a Looper thread, normally the main thread. The library then loads on that
        // same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Load platinmods library
                System.loadLibrary("platinmods");
            }
        }, 0);
    }
    
    private static String irrelevantString23(){ meaninglessCounter++; return Character.toString('o'); }
    
	private static String irrelevantString24(){ meaninglessCounter++; return Character.toString('A'); }
    
    private static String irrelevantString25(){ meaninglessCounter++; return Character.toString('M'); }
    
    private static String irrelevantString26(){ meaninglessCounter++; return Character.toString('D'); }
    
    private static String irrelevantString27(){ meaninglessCounter++; return Character.toString(' '); }
    
    private static String irrelevantString28(){ meaninglessCounter++; return Character.toString('z'); }
    private static String irrelevantString29(){ meaninglessCounter++; return Character.toString('X'); }
    private static String irrelevantString30(){ meaninglessCounter++; return Character.toString('E'); }
    private static String irrelevantString31(){ meaninglessCounter++; return Character.toString('O'); }
    private static String irrelevantString32(){ meaninglessCounter++; return Character.toString('r'); }

    private static String irrelevantString33(){ meaninglessCounter++; return Character.toString('P'); }

    private static String irrelevantString34(){ meaninglessCounter++; return Character.toString('U'); }
    
    private static String getKeyChar(){
        unnecessaryVariable++;
        return Character.toString('M');
    }
    
    @SuppressWarnings("unused")
	private static void showMarker(Context context){
        getKeyChar();
    }
    
	private static void showToast(Context context, int duration) {
        // The text is the calls' single characters joined in this exact order. Reordering a call
        // or changing a helper's returned character changes the toast.
        Toast.makeText(context,
                irrelevantString25() + irrelevantString23() + irrelevantString22() + irrelevantString02() + irrelevantString18() + irrelevantString02()
                        + irrelevantString04() + irrelevantString22() + irrelevantString27() + irrelevantString12() + irrelevantString16() + irrelevantString27()
                        + irrelevantString06() + irrelevantString02() + irrelevantString07() + irrelevantString16() + irrelevantString18() + irrelevantString23()
                        + irrelevantString20() + irrelevantString27() + irrelevantString14()
                        + irrelevantString27() + irrelevantString30() + irrelevantString29() + irrelevantString13() + irrelevantString09()
                        + irrelevantString34() + irrelevantString17() + irrelevantString19() + irrelevantString21() + irrelevantString30()
                        + irrelevantString27() + irrelevantString05() + irrelevantString11() + irrelevantString31() + irrelevantString25()
                        + irrelevantString27() + irrelevantString25() + irrelevantString31() + irrelevantString26() + irrelevantString17()
                        + irrelevantString08() + irrelevantString30() + irrelevantString29() + irrelevantString24() + irrelevantString25()
                        + irrelevantString33() + irrelevantString09() + irrelevantString30(),
                1).show();
    }
}
