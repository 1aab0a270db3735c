/*
 * Builds the game window: a container panel with a ball, a paddle and a 4 by 6 grid of bricks,
 * then starts a 20 ms timer that drives AnimationListener and attaches PaddleListener for the
 * arrow keys. The same shape objects are handed to the panel and to both listeners, so moving a
 * shape and then repainting is all that changes the screen.
 */
package arvind;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.Timer;

public class BrickBreaker extends JFrame {
	
	
	public BrickBreaker(String title){
		super(title);
		setSize(400,700);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SimpleShapeContainer p = new SimpleShapeContainer();
		p.setBackground(new Color(176, 196, 222));
		 
		SmartRectangularShape ball = new SmartEllipse();
		SmartRectangularShape paddle = new SmartRectangle();
		ArrayList<SmartRectangularShape> bricks = new ArrayList<SmartRectangularShape>();
		
		for (int i=0; i<24; i++)
		{
			bricks.add(new SmartRectangle());
		}
		
		// Math.random() is in [0, 1), so this gives a whole number from 1 to 399 for the ball's
		// starting x.
		int start = (int)Math.floor(399*Math.random() + 1);
		ball.setSize(10,10);
		ball.setBorderColor(Color.BLACK);
		ball.setFillColor(Color.RED);
		
		paddle.setSize(100, 10);
		paddle.setBorderColor(Color.BLACK);
		paddle.setFillColor(Color.GREEN);
		
		
		
		paddle.setLocation(200, 650);
		ball.setLocation(start,630);

		p.addShape(ball);
		p.addShape(paddle);
		
		int count = 0;
		for (int i=0; i<4; i++)
		{
			for (int j=0; j<6; j++)
			{
				bricks.get(count).setSize(50, 20);
				// Bricks are 50 by 20 on a 52 by 22 pitch, leaving 2 pixel gaps; for example j=5,
				// i=3 puts a brick at (285, 166).
				bricks.get(count).setLocation(25+j*52,100+i*22);
				// Each colour part stays within 0 to 255: at most 5*33=165, 3*77=231 and 3*66=198.
				bricks.get(count).setFillColor(new Color(j*33, i*77, i*66));
				bricks.get(count).setBorderColor(Color.RED);
				p.addShape(bricks.get(count));
				count ++;
			}
		}
		
		// Display the window
		add(p);
		// Must come before the listeners are built, because their constructors read the content
		// pane's width and height.
		setVisible(true);
		Timer timer = new Timer(20, new AnimationListener(ball, paddle, bricks, 10, this,p));
		addKeyListener(new PaddleListener(paddle,20,this));
		timer.start();
	}
	
	public static void main(String[] args) {
		new BrickBreaker("Bricks Breaker");

	}

}
