package be.lanrovo.addressbook;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

/**
 * MIDlet entry point; it builds the main form on first start and applies the bundled theme.
 */
public class AddressBook extends MIDlet {

    private MainForm mainForm;
    public Resources theme;

    /** Constructor **/
    public AddressBook(){        
    }

    public void startApp() {
        // A resume keeps the screen that was showing.
        if (mainForm != null) {
            return;
        }
        Display.init(this);
        mainForm = new MainForm(this);
        mainForm.show();
        mainForm.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 1000));
        // The theme is applied after the form is shown, so the form is refreshed next to pick up
        // the new styles.
        setTheme("ABTheme");
        mainForm.refreshTheme();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /** Loads a theme res file and applies it to the UIManager
     *
     * @param name the theme name
     */
    public void setTheme(String name){       
        try{
            // load the theme
            theme = Resources.open("/themes/" + name + ".res");
            // Only the first theme in the resource file is used; other themes in the same file are
            // ignored.
            UIManager.getInstance().setThemeProps(theme.getTheme(theme.getThemeResourceNames()[0]));
        }catch(IOException ex){
            Dialog d = new Dialog("Couldn't load theme: " + name);
            d.show();
        }
    }
}
