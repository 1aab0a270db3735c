/*
 * A rectangle shape used for the paddle and the bricks, filling exactly the frame that
 * SmartRectangularShape keeps.
 */
package arvind;

import java.awt.geom.Rectangle2D;

public class SmartRectangle extends SmartRectangularShape {

	public SmartRectangle() {
		super(new Rectangle2D.Double());
	}
	
}
