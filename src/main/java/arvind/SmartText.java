/*
 * Draws a string at a position with a given font and optional rotation. Width and height start
 * unmeasured and are filled in from font metrics the first time the text is painted, because a
 * FontRenderContext is only available from the brush. Until then the size and centre getters use
 * the -1 values.
 */
package arvind;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;

public class SmartText implements SimpleShape {

	private int posX;
	private int posY;
	/**
	 * -1 marks a size that has not yet been measured.
	 */
	private int width = -1;
	private int height = -1;

	private double rotation;
	
	Font font;
	String text;

	FontRenderContext frc;


	public SmartText(String text, Font font){
		this.text = text;
		this.font = font;

	}

	public void setLocation(int posX, int posY){
		this.posX = posX;
		this.posY = posY;
	}

	public void setSize(int width, int height){
		// The arguments are ignored: this only measures the text, and only after a paint has
		// stored a render context and before any size has been set.
		if(frc != null && this.width == -1 && this.height == -1){
			this.width = (int)font.getStringBounds(text, frc).getBounds2D().getWidth();
			this.height = (int)font.getStringBounds(text, frc).getBounds2D().getHeight();
		}
	}
	public void changeLocation(int stepX, int stepY) {
		posX += stepX;
		posY += stepY;
	}

	public void paint(Graphics2D brush) {
		if (rotation != 0.0)
			brush.rotate(rotation, getCenterX(), getCenterY());
		Font savedFont = brush.getFont();
		brush.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		brush.setFont(font);

		// The render context from the most recent paint is kept so that setSize can measure the
		// text later.
		frc = brush.getFontRenderContext();
		if(frc != null && width == -1 && height == -1){
			width = (int)font.getStringBounds(text, frc).getBounds2D().getWidth();
			height = (int)font.getStringBounds(text, frc).getBounds2D().getHeight();
		}
		// posY is the text baseline, not its top, so text placed at y 350 draws mostly above 350.
		brush.drawString(text, posX, posY);
		brush.setFont(savedFont);
		
		if (rotation != 0.0)
			brush.rotate(-rotation, getCenterX(), getCenterY());
	}

	public int getX() {
		return posX;
	}

	public int getY() {
		return posY;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getCenterX() {
		// Before the first paint width is -1, and -1 / 2 is 0 in integer division, so the centre
		// equals posX.
		return posX + width / 2;
	}

	public int getCenterY() {
		return posY + height / 2;
	}

	public void setRotation(double rotation) {
		this.rotation = rotation;
	}

	public double getRotation() {
		return rotation;
	}

}
