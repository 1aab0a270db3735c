/*
 * Checks the brick game by rendering its container off screen and reading pixels, alongside the
 * coordinates of the ball, paddle and bricks. Each test first lets setUp build a fresh window,
 * container and shapes, and fresh listeners that capture them. The tests then call the listeners'
 * handlers one at a time, so each assertion sees exactly one tick or key press. Screens that
 * should hold only text are compared pixel for pixel with a separate container that holds just
 * that text.
 */
package arvind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Joins the parts the way BrickBreaker does, with one brick out of the ball's way, and drives the
 * listeners by hand.
 */
public class BrickBreakerTest {

	/**
	 * Every container in these tests is filled with this colour, so a pixel equal to its RGB
	 * counts as empty.
	 */
	private static final Color BACKGROUND = new Color(176, 196, 222);

	private JFrame window;
	private SimpleShapeContainer p;
	private SmartRectangularShape ball;
	private SmartRectangularShape paddle;
	private SmartRectangularShape brick;
	/**
	 * AnimationListener is handed this list, while painting goes through the container. Bricks are
	 * added to both so the bricks that can be hit and the bricks on screen stay the same.
	 */
	private ArrayList<SmartRectangularShape> bricks = new ArrayList<SmartRectangularShape>();
	private AnimationListener animation;
	private PaddleListener keys;
	private int maxBoundX;
	private int maxBoundY;

	@Before
	public void setUp() throws Exception {
		window = new JFrame("test");
		window.setSize(400, 700);
		p = new SimpleShapeContainer();
		p.setBackground(BACKGROUND);
		ball = new SmartEllipse();
		ball.setSize(10, 10);
		paddle = new SmartRectangle();
		paddle.setSize(100, 10);
		paddle.setLocation(200, 650);
		brick = new SmartRectangle();
		brick.setSize(50, 20);
		brick.setLocation(300, 400);
		bricks.add(brick);
		p.addShape(ball);
		p.addShape(paddle);
		p.addShape(brick);
		window.add(p);
		window.setVisible(true);
		// The tests show the 10 as the ball's step per tick, for example (100, 300) to (110, 290).
		// The 20 in the next line is the paddle's step, for example 200 to 220.
		animation = new AnimationListener(ball, paddle, bricks, 10, window, p);
		keys = new PaddleListener(paddle, 20, window);
		// The bounds are read after setVisible, once the frame has sized its content pane. The
		// wall tests measure against these values.
		maxBoundX = window.getContentPane().getWidth();
		maxBoundY = window.getContentPane().getHeight();
	}

	@After
	public void tearDown() {
		window.dispose();
	}

	private void tick() throws Exception {
		// invokeAndWait runs the handler on the Swing event thread and blocks until it returns, so
		// the next assertion sees the finished tick.
		SwingUtilities.invokeAndWait(() -> animation.actionPerformed(null));
	}

	private void press(int keyCode) throws Exception {
		SwingUtilities.invokeAndWait(() -> keys.keyPressed(
				new KeyEvent(window, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	private static BufferedImage shot(SimpleShapeContainer container) throws Exception {
		// TYPE_INT_RGB gives opaque pixels, so getRGB can be compared directly with
		// Color.getRGB().
		BufferedImage image = new BufferedImage(container.getWidth(), container.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> container.paint(image.createGraphics()));
		return image;
	}

	private static int[] pixels(BufferedImage image) {
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	/**
	 * The scan starts at row 200, below the brick grid. The first red pixel from there down is
	 * taken as the ball's red top edge, and -1 means none was found.
	 */
	private static int topRedRowBelowBricks(BufferedImage image) {
		for (int y = 200; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if (image.getRGB(x, y) == Color.RED.getRGB()) {
					return y;
				}
			}
		}
		return -1;
	}

	/** The screen holds nothing but the text, at 100, 350 in Serif 44. */
	private void assertShowsOnly(String text) throws Exception {
		SimpleShapeContainer expected = new SimpleShapeContainer();
		expected.setBackground(BACKGROUND);
		// The reference container gets p's size so both pixel arrays have the same length and
		// layout.
		expected.setSize(p.getSize());
		SmartText textShape = new SmartText(text, new Font("Serif", Font.PLAIN, 44));
		textShape.setLocation(100, 350);
		expected.addShape(textShape);
		assertArrayEquals(pixels(shot(expected)), pixels(shot(p)));
	}

	@Test
	public void startShowsBricksPaddleAndMovingBall() throws Exception {
		BrickBreaker game = new BrickBreaker("Bricks Breaker");
		try {
			assertTrue(game.isShowing());
			assertEquals(400, game.getWidth());
			assertEquals(700, game.getHeight());
			SimpleShapeContainer shapes = (SimpleShapeContainer) game.getContentPane().getComponent(0);
			BufferedImage image = shot(shapes);
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 6; j++) {
					// This checks the centre of brick (i, j), at x 50 + 52j and y 110 + 22i. For
					// example, i = 1 and j = 2 gives pixel (154, 132) with colour (66, 77, 66).
					assertEquals(new Color(j * 33, i * 77, i * 66).getRGB(),
							image.getRGB(25 + j * 52 + 25, 100 + i * 22 + 10));
				}
			}
			// Each brick is framed in red on its top and bottom edges.
			assertEquals(Color.RED.getRGB(), image.getRGB(50, 100));
			assertEquals(Color.RED.getRGB(), image.getRGB(50, 120));
			assertEquals(BACKGROUND.getRGB(), image.getRGB(50, 200));
			assertEquals(Color.GREEN.getRGB(), image.getRGB(250, 655));
			int ballTop = topRedRowBelowBricks(image);
			assertTrue("ball at " + ballTop, ballTop >= 500 && ballTop < 650);
			// After 200 ms the game's own timer has moved the ball up, so its top red row has a
			// smaller y.
			Thread.sleep(200);
			assertTrue(topRedRowBelowBricks(shot(shapes)) < ballTop);
		} finally {
			game.dispose();
		}
	}

	@Test
	public void tickMovesBallAndTurnsItAtSideAndTopWalls() throws Exception {
		ball.setLocation(100, 300);
		tick();
		assertEquals(110, ball.getX());
		assertEquals(290, ball.getY());

		ball.setLocation(maxBoundX - 20, 300);
		// The ball moves right by 10 from maxBoundX - 20, yet it ends at maxBoundX - 30, so the
		// tick reversed its horizontal direction at the wall.
		tick();
		assertEquals(maxBoundX - 30, ball.getX());

		ball.setLocation(10, 300);
		tick();
		assertEquals(20, ball.getX());

		ball.setLocation(100, 10);
		tick();
		assertEquals(20, ball.getY());

		// A ball that starts within one step of a wall leaves it rather than shaking in place.
		ball.setLocation(5, 300);
		tick();
		tick();
		// Two ticks from 5 give 5, 15, 25: the ball moves away from the wall on each tick.
		assertEquals(25, ball.getX());
		ball.setLocation(maxBoundX - 5, 300);
		tick();
		tick();
		assertEquals(maxBoundX - 25, ball.getX());
	}

	@Test
	public void ballComingDownOntoPaddleTurnsUp() throws Exception {
		ball.setLocation(100, 10);
		tick();
		ball.setLocation(240, 630);
		// The earlier tick at y 10 turned the ball downward. Ending at 620 rather than 640 shows
		// the paddle sent it back up.
		tick();
		assertEquals(620, ball.getY());
	}

	@Test
	public void ballRemovesOneBrickPerTickAndTurnsBack() throws Exception {
		// The ball's corner point (320, 418) meets all three bricks; only the first one spans
		// x 345.
		for (int i = 0; i < 2; i++) {
			SmartRectangularShape twin = new SmartRectangle();
			twin.setSize(50, 20);
			twin.setLocation(280, 400);
			bricks.add(twin);
			p.addShape(twin);
		}
		ball.setLocation(300, 418);
		tick();
		assertEquals(2, bricks.size());
		assertFalse(bricks.contains(brick));
		// The ball was moving up (300 to 290 on the first tick), so y 428 instead of 408 shows the
		// hit turned it down. Pixel (345, 410) lies only inside the removed brick.
		assertEquals(428, ball.getY());
		assertEquals(BACKGROUND.getRGB(), shot(p).getRGB(345, 410));

		// The ball's left part overlaps the twins' right end, while its right edge lies past it.
		ball.setLocation(325, 405);
		tick();
		// The ball touches both twins, but only one is removed.
		assertEquals(1, bricks.size());
	}

	@Test
	public void ballAtBottomEdgeEndsTheGame() throws Exception {
		ball.setLocation(50, maxBoundY - 20);
		tick();
		tick();
		// The coordinates match the starting point after two ticks, so once the game ends the ball
		// is not moved.
		assertEquals(50, ball.getX());
		assertEquals(maxBoundY - 20, ball.getY());
		assertShowsOnly("Game Over");
	}

	@Test
	public void noBricksLeftShowsCongratulations() throws Exception {
		bricks.clear();
		ball.setLocation(100, 300);
		// With an empty list the tick leaves x at 100 and shows only the text.
		tick();
		assertEquals(100, ball.getX());
		assertShowsOnly("Congratulations");
	}

	@Test
	public void arrowKeysMovePaddle() throws Exception {
		press(KeyEvent.VK_RIGHT);
		assertEquals(220, paddle.getX());
		press(KeyEvent.VK_LEFT);
		press(KeyEvent.VK_LEFT);
		assertEquals(180, paddle.getX());
	}

	@Test
	public void paddleAtWallIsPushedBackWhateverKey() throws Exception {
		press(KeyEvent.VK_LEFT);
		paddle.setLocation(0, 650);
		press(KeyEvent.VK_LEFT);
		// The left press at 0 still moves the paddle right by one step, from 0 to 20.
		assertEquals(20, paddle.getX());

		paddle.setLocation(maxBoundX - 100, 650);
		press(KeyEvent.VK_RIGHT);
		assertEquals(maxBoundX - 120, paddle.getX());
	}

	@Test
	public void shapesPaintInOrderWithTextAtBaselineAndRotationUndone() throws Exception {
		p.removeAllShapes();
		SmartRectangularShape under = new SmartRectangle();
		under.setSize(100, 100);
		under.setFillColor(Color.RED);
		SmartRectangularShape turned = new SmartRectangle();
		turned.setSize(100, 10);
		turned.setLocation(50, 45);
		turned.setFillColor(Color.GREEN);
		turned.setBorderColor(Color.GREEN);
		turned.setRotation(Math.PI / 2);
		SmartRectangularShape after = new SmartRectangle();
		after.setSize(20, 20);
		after.setLocation(200, 20);
		after.setFillColor(Color.BLUE);
		SmartText text = new SmartText("Game Over", new Font("Serif", Font.PLAIN, 44));
		text.setLocation(50, 300);
		p.addShape(under);
		p.addShape(turned);
		p.addShape(after);
		p.addShape(text);
		// The text reports a width of -1 until it has been painted, and a measured width after
		// that.
		assertEquals(-1, text.getWidth());

		BufferedImage image = shot(p);
		// The green bar, turned upright about its centre (100, 50), covers the red square.
		assertEquals(Color.GREEN.getRGB(), image.getRGB(100, 10));
		// The red square still shows outside the upright bar, whose 10 pixel width is centred on x
		// 100.
		assertEquals(Color.RED.getRGB(), image.getRGB(60, 50));
		// The blue square painted after the turned bar is upright, so the rotation was not left on
		// the brush.
		assertEquals(Color.BLUE.getRGB(), image.getRGB(210, 30));
		assertTrue(text.getWidth() > 0);
		boolean inkAbove = false;
		// The text's y of 300 is its baseline, so ink shows in the rows above 300 and none shows
		// on row 305 below it.
		for (int y = 300 - text.getHeight(); y < 300; y++) {
			for (int x = 50; x < 50 + text.getWidth(); x++) {
				inkAbove |= image.getRGB(x, y) != BACKGROUND.getRGB();
			}
		}
		assertTrue(inkAbove);
		for (int x = 50; x < 50 + text.getWidth(); x++) {
			assertEquals(BACKGROUND.getRGB(), image.getRGB(x, 305));
		}
	}
}
