package MelnoVio;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/*
 * The screen shown on leaving the game: the current banner and an Exit command
 */
public class WrapperAd extends Form implements CommandListener
{

    ApplicationMidlet AppMidlet;
    Command exitCommand = new Command("Exit", Command.EXIT, 1);

    public WrapperAd()
    {
        super("Jungle Safari");
    }

    // atStart is false: the game shows this screen only when it is left
    void AdsForm(ApplicationMidlet appMidlet, boolean atStart)
    {
        AppMidlet = appMidlet;
        append(MenuCanvas.addImg);
        addCommand(exitCommand);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c == exitCommand)
        {
            AppMidlet.destroyApp(true);
            AppMidlet.notifyDestroyed();
        }
    }
}
