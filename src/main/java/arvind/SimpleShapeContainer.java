/*
 * A Swing panel that holds shapes in a list and paints them all each time Swing repaints it.
 * Callers change the list and then call repaint on the window to show the change.
 */
package arvind;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;

public class SimpleShapeContainer extends JPanel {
	private List<SimpleShape> shapes = new LinkedList<SimpleShape>();
	
	public void addShape(SimpleShape shape) {
		this.shapes.add(shape);
	}
	
	
	public void removeShape(SimpleShape shape) {
		// Removes the shape by equals; since the shape classes do not override it, this is the
		// same object reference.
		this.shapes.remove(shape);
	}
	public void removeAllShapes() {
		this.shapes.clear();
	}
	

	@Override
	public void paintComponent(Graphics aBrush) {
		super.paintComponent(aBrush);
		Graphics2D aBetterBrush = (Graphics2D) aBrush;
		// Shapes are painted in insertion order, so later shapes draw over earlier ones.
		for (SimpleShape s : shapes) {
			s.paint(aBetterBrush);
		}
	}
}
