/*
 * Wraps a java.awt.geom RectangularShape with fill and border colours, a stroke width and a
 * rotation. Every change to position or size goes through the wrapped shape's setFrame, and the
 * getters cut the double values down to int. paint fills and then strokes, restoring the brush's
 * colour, stroke and rotation, so one shape's settings do not leak into the next one drawn.
 */
package arvind;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.RectangularShape;

public class SmartRectangularShape implements SimpleShape {

	private Color borderColor = Color.WHITE;
	private Color fillColor = Color.WHITE;
	private int strokeWidth = 1;

	private double rotation = 0;

	/**
	 * The geometry holds the position and size; this class keeps no separate copy of them.
	 */
	public final RectangularShape shape;

	public SmartRectangularShape(RectangularShape shape) {
		this.shape = shape;
	}

	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}
	
	@Override
	public int getCenterX() {
		return (int)shape.getCenterX();
	}

	
	public int getCenterY() {
		return (int)shape.getCenterY();
	}

	
	public int getStrokeWidth() {
		return strokeWidth;
	}

	
	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	
	public int getX() {
		// The cast truncates toward zero, so 12.9 reads as 12.
		return (int)shape.getX();
	}

	
	public int getY() {
		return (int)shape.getY();
	}

	//Moves the top-left corner of this shape to the given position
	
	public void setLocation(int x, int y) {
		shape.setFrame(x, y, shape.getWidth(), shape.getHeight());	}

	
	public void changeLocation(int stepX, int stepY) {
		// The new position is built from the truncated int getters, so any fractional part of the
		// frame is dropped on each move.
		shape.setFrame(getX() + stepX, getY() + stepY, getWidth(), getHeight());
	}

	
	public int getWidth() {
		return (int)shape.getWidth();
	}

	
	public int getHeight() {
		return (int)shape.getHeight();
	}

	
	public void setSize(int w, int h) {
		// Keeps the top-left corner and changes only the width and height.
		shape.setFrame(shape.getX(), shape.getY(), w, h);
	}

	
	public void fill(Graphics2D brush) {
		Color savedColor = brush.getColor();
		brush.setColor(fillColor);
		brush.fill(shape);
		brush.setColor(savedColor);
	}

	
	public void stroke(Graphics2D brush) {
		Color savedColor = brush.getColor();

		brush.setColor(borderColor);

		Stroke savedStroke = brush.getStroke();
		// A new BasicStroke is made on every paint from the current stroke width, and the saved
		// stroke is put back afterwards.
		brush.setStroke(new BasicStroke(getStrokeWidth()));

		brush.draw(shape);

		brush.setColor(savedColor);
		brush.setStroke(savedStroke);
	}

	
	public void paint(Graphics2D brush) {
		// Rotation is about the centre, and it is undone after drawing so the brush's transform is
		// unchanged for the next shape.
		if (rotation != 0.0)
			brush.rotate(rotation, getCenterX(), getCenterY());

		// The stroke comes after the fill, so the border line shows on all four sides.
		fill(brush);
		stroke(brush);

		if (rotation != 0.0)
			brush.rotate(-rotation, getCenterX(), getCenterY());

	}

	@Override
	public void setRotation(double rotation) {
		this.rotation = rotation;
	}

	@Override
	public double getRotation() {
		return rotation;
	}

}
