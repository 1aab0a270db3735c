package arvind;

import java.awt.Graphics2D;

/**
 * A shape that SimpleShapeContainer can paint and the listeners can move.
 */
public interface SimpleShape {

	public void paint(Graphics2D brush);

	public int getX();

	public int getWidth();

	public void changeLocation(int stepX, int stepY);

	public int getCenterX();

	public void setRotation(double rotation);

	public double getRotation();

}
