package com.acme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import support.MiscUtil;

/**
 * A component that shows one image from this package's resources, sized to that image.
 */

public class ImageComponent extends Component {
   private Image image;
   private Dimension imageSize = new Dimension(0, 0);

   /**
    * Loads the image and takes its size, so getSize() is known at once.
    *
    * @param imageName resource name, relative to this class
    */

   public ImageComponent(String imageName) {
      image = MiscUtil.loadImage(getClass(), imageName, this);
      if (image != null) {
         imageSize = new Dimension(image.getWidth(this), image.getHeight(this));
      }
      setSize(imageSize);
   }

   public Dimension getPreferredSize() {
      return new Dimension(imageSize);
   }

   public Dimension getMinimumSize() {
      return getPreferredSize();
   }

   public void paint(Graphics g) {
      if (image != null) {
         g.drawImage(image, 0, 0, this);
      }
   }
}
