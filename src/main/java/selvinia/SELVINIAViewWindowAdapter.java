/*
 * Performs shutdown work when the main window is closing. It stops dongle polling, saves the
 * persistent settings to their ini file, and, if the STEAMiE client exists and is connected, sends
 * it a shutdown message and closes the socket.
 */
package selvinia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import selvinia.SELVINIAConst.AsyncHardwareDonglePoller;

public class SELVINIAViewWindowAdapter extends WindowAdapter
{
    protected SELVINIAView view = null;
    
    public SELVINIAViewWindowAdapter(SELVINIAView view)
    {
        super();
        
        this.view = view;
    }
    
    @Override
    public void windowClosing(WindowEvent e)
    {
        AsyncHardwareDonglePoller.stopAsyncDonglePoll();
        
        System.out.println("Window Closing...........................................................");
        System.out.println("Saving OUNPPMPersistant Settings to '" + SELVINIAApp.getPersistantSettings().getIniFilePath() + "'...");
        // Save failures are only logged, and closing continues regardless.
        if(SELVINIAApp.getPersistantSettings().saveToFile())
        {
            System.out.println("Successfully saved persistant settings...");
        }
        else
        {
            System.out.println("Failed to save persistant settings...");
        }
        
        // ssc may still be null if no connection was ever set up, and the shutdown message is sent
        // only over a connected socket.
        if(view.ssc != null)
        {
            if(view.ssc.isConnected())
            {
                view.ssc.sendMessageToSTEAMiE("NetMsgShutdownInstance");
                try
                {
                    // Socket close errors are caught and logged so they cannot disrupt the rest of
                    // window closing.
                    view.ssc.closeSocket();
                }
                catch(Exception ex)
                {
                    System.out.println("Failed to close socket to STEAMiE...\n");
                    ex.printStackTrace();
                }
            }
        }
    }
}
