package com.acme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This is the main controlling class.  It initializes the splash screen,
 * waits for it to broadcast a "I'm closing" message, and then fires up
 * whatever windows we're supposed to open depending on the input
 * parameters.
 */

public class OfficeSuite implements ActionListener {
   private Splash splash;
   private String[] args;

   private OfficeSuite(String[] args) {
      this.args = args;
      
      // Launch the splash screen
      
      this.splash = new Splash();
      this.splash.addActionListener(this);
      this.splash.setVisible(true);
   }
   
	/**
    * Constructs our Office Suite and runs the program.
    *
    * @param args names of files to open, one window each
    */
   
   public static void main(String [] args) {
      new OfficeSuite(args);
   }
   
   /**
    * Fires up whatever windows the user specified on
    * the command-line.
    */

   public void actionPerformed(ActionEvent e) {
      // Detach first, so a later dispose() of the splash cannot open the windows a second time.
      splash.removeActionListener(this);
      
      // Open an empty window if no files were given
      
      if (args.length != 0) {
         // Each file gets its own window, and each window adds itself to the shared open-window
         // count.
         for (int i = 0; i < args.length; i++) {
            new WordProcessor(args[i]);
         }
      } else {
         // With no arguments, a single untitled window is opened.
         new WordProcessor();
      }
   }
}
