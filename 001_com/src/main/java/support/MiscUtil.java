package support;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

public class MiscUtil {

	// loadImage: load the image at the path specified by 'imgName' using the associated class's
	// resource information.  returns null if can't find it.
	public static Image loadImage(Class baseClass, String imgName, Component component) {
		Image image;
		try {
			URL url = baseClass.getResource(imgName);
			// a missing resource is routed through the catch below, so the caller gets null.
			if (url == null)
				throw new IOException("Cannot find image: " + imgName);
			image = Toolkit.getDefaultToolkit().getImage(url);
			int randID = 123654;

			MediaTracker mt = new MediaTracker(component);
			mt.addImage(image, randID);
			// getImage loads asynchronously; blocking here means the image's size is known before
			// it is returned.
			mt.waitForID(randID);
			// a failed load is only logged; the image is still returned, not null.
			if (mt.statusID(randID, false) != MediaTracker.COMPLETE)
				System.out.println("Image::loadImage: error in mediatracker loading image");

		} catch (Exception e) {
			e.printStackTrace();
			image = null;
		}
		return image;
	}
	
	// same as loadImage above, except load from a file relative to the working directory
	public static Image loadImage(String imgName, Component component) {
		Image image;
		try {
			// the name is resolved against the process working directory, not the classpath.
			URL url = new URL("file:///" + System.getProperty("user.dir") + "/" + imgName);
			image = Toolkit.getDefaultToolkit().getImage(url);
			int	randID = 123654;

			MediaTracker mt = new MediaTracker(component);
			mt.addImage(image, randID);
			mt.waitForID(randID);
			if (mt.statusID(randID, false) != MediaTracker.COMPLETE)
				System.out.println("Image::loadImage: error in mediatracker loading image");

		} catch (Exception e) {
			e.printStackTrace();
			image = null;
		}
		return image;
	}
}
