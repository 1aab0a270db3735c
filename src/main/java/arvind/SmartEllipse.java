/*
 * The ball shape: an ellipse fitted inside the rectangle frame that SmartRectangularShape keeps.
 */
package arvind;

import java.awt.geom.Ellipse2D;

public class SmartEllipse extends SmartRectangularShape {

	public SmartEllipse() {
		super(new Ellipse2D.Double());
	}
	
}
