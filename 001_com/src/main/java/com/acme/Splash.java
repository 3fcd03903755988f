package com.acme;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import support.GridBagPanel;
import support.MiscUtil;

/**
 * Class Splash is a splash screen
 * that is displayed before the program startup.
 */
 
public class Splash extends Frame implements ActionListener, WindowListener {

   // Components
   
   private GridBagPanel contentPane;
   private ImageComponent imageC;
   private Button okBttn;
   
   // Listeners

   private ActionListener aListener;
   
   /**
    * Constructs the splash
    */

   public Splash() {
      // Set the title
      
      super("Office Suite");
      
      // Default Frame manipulations (icon, etc.)
      
      setIconImage(MiscUtil.loadImage(getClass(), "icon.gif", this));
      setResizable(false);
      setBackground(SystemColor.control);
      
      // Create default container
      
      contentPane = new GridBagPanel();
      
      // Image component allows us to load a picture directly into the frame
      
      imageC = new ImageComponent("splash.jpg");
      
      // "Ok, I got it" button
      
      okBttn = new Button("   OK   ");
      
      // Add in various components
      
      // The image sits in row 0 at its natural size, and the OK button goes below it in row 1,
      // anchored to the right.
      contentPane.add(imageC, 0, 0, 1, 1, 0,
                   new Insets(0, 0, 0, 0),
                   GridBagConstraints.CENTER,
                   GridBagConstraints.NONE,
                   0); // not fill (just display it)
      contentPane.add(okBttn, 0, 1, 1, 1, 0,
                   new Insets(10, 10, 10, 10),
                   GridBagConstraints.EAST,
                   GridBagConstraints.NONE,
                   0);
                   
      // Add and append listeners
      
      add(contentPane, BorderLayout.CENTER);
      // The OK button and closing the window both end in dispose(), so either one dismisses the
      // splash the same way.
      okBttn.addActionListener(this);
      addWindowListener(this);
   }
   
   public void windowDeactivated(WindowEvent e) {}
   
   /**
    * Closes the splash when its window is closed
    */
   
   public void windowClosing(WindowEvent e) {
      dispose();
   }

   /**
    * Show/hide the splash
    *
    * @param b true to show, false to hide
    */

   public void setVisible(boolean b) {
      if (b) {
         // pack() must run before center(), because center() reads getSize() and needs the packed
         // size.
         pack();
         center();
      }
      super.setVisible(b);
   }
   
   private void center() {
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // For example, a 1024x768 screen and a 400x300 splash give a location of (312, 234).
      setLocation((screenSize.width - getSize().width) / 2,
                  (screenSize.height - getSize().height) / 2);
   }

   /**
    * Listener for dispose()
    *
    * @param al listens for ActionEvents
    */

   public void addActionListener(ActionListener al) {
      // Only one listener is kept, and a second call replaces the first.
      aListener = al;
   }

   /**
    * Disposes the frame and notifies the listener, if any.
    */

   public void dispose() {
      // Unhook our own listeners before disposing, so a late button or window event cannot call
      // dispose() again.
      okBttn.removeActionListener(this);
      removeWindowListener(this);
      super.dispose();
      // The listener is told only after the frame is gone. It is notified each time dispose() runs
      // while it is still set.
      if (aListener != null) {
         aListener.actionPerformed(new ActionEvent(
                  this,
                  ActionEvent.ACTION_PERFORMED,
                  "Splash"));
      }
   }
   
   /**
    * Used to dispose of the object
    *
    * @param e action event
    */

   public void actionPerformed(ActionEvent e) {
      dispose();
   }

   public void windowOpened(WindowEvent e) {}
   public void windowClosed(WindowEvent e) {}
   public void windowIconified(WindowEvent e) {}
   public void windowDeiconified(WindowEvent e) {}
   public void windowActivated(WindowEvent e) {}

   /**
    * Used to remove the dispose-listener
    *
    * @param al action listener
    */

   public void removeActionListener(ActionListener al) {
      // Clears the listener whatever argument is passed.
      aListener = null;
   }
}
