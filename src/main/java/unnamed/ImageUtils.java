/*
 * Static helpers for the client. Two methods turn encoded image bytes into a Sprite of packed
 * pixels. buildScene rebuilds the click-action layout lists in PendingList from a list of
 * ClickAction objects. readEntityUpdates applies one packet's updates to a Scene's child sessions.
 * Both of those last two read and change shared static state, namely the PendingList lists and
 * client.connection, and both check a guard argument that must hold an expected value. Several
 * methods rethrow runtime failures through ExceptionWrapper.wrap with a fixed tag.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageIO;

public class ImageUtils {

	static {
		// With caching off, ImageIO buffers streams in memory rather than in temporary files, for
		// every read in this class.
		ImageIO.setUseCache(false);
	}

	/**
	 * Passes every argument except nocomponents to WorldRenderer.render, along with the shared
	 * Strings.worldContext and a fixed final byte of 6.
	 */
	static void renderWorld(int sounds, int langId, int xtea0, int xtea1, int xtea2, short xtea3, int options, short childId, int wearpos, int wearpos2, int nocomponents) {
		try {
			WorldRenderer.render(Strings.worldContext, sounds, langId, xtea0, xtea1, xtea2, xtea3, options, childId, wearpos, wearpos2, (byte) 6);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "bo.ks(" + ')');
		}
	}

	/**
	 * Decodes any format ImageIO has a reader for and copies the pixels row by row into one int
	 * array, so pixel (x, y) sits at y * width + x. For example, a 4 by 3 image gives 12 values,
	 * and pixel (1, 2) is at index 9. Unreadable bytes, an interrupted grab or bytes with no
	 * matching reader all give an empty 0 by 0 sprite instead of an exception.
	 */
	public static final Sprite decodeImage(byte[] data) {
		try {
			BufferedImage image;
			// The read holds a lock on the ImageIO class, so decodes through either method here
			// run one at a time.
			synchronized (ImageIO.class) {
				image = ImageIO.read(new ByteArrayInputStream(data));
			}

			// ImageIO.read returns null when no installed reader recognises the bytes, and that
			// case falls through to the empty sprite.
			if (null != image) {
				int width = image.getWidth();
				int height = image.getHeight();
				int[] pixels = new int[width * height];
				// Offset 0 and scan size equal to width pack the rows with no gaps, and grabPixels
				// blocks until the array is filled in the default RGB model.
				PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
				grabber.grabPixels();
				return new Sprite(pixels, width, height);
			}
		} catch (IOException e) {
			// unreadable data falls back to an empty sprite
		} catch (InterruptedException e) {
			// interrupted grabbing falls back to an empty sprite
		}

		return new Sprite(0, 0);
	}

	/**
	 * Construction always fails with an Error, which the RuntimeException handler does not catch,
	 * so the class is used only through its static members.
	 */
	ImageUtils() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "bo.<init>(" + ')');
		}
	}

	/**
	 * Same steps, lock and fallbacks as decodeImage.
	 */
	public static final Sprite decodeImageCopy(byte[] data) {
		try {
			BufferedImage image;
			synchronized (ImageIO.class) {
				image = ImageIO.read(new ByteArrayInputStream(data));
			}

			if (null != image) {
				int width = image.getWidth();
				int height = image.getHeight();
				int[] pixels = new int[width * height];
				PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
				grabber.grabPixels();
				return new Sprite(pixels, width, height);
			}
		} catch (IOException e) {
			// unreadable data falls back to an empty sprite
		} catch (InterruptedException e) {
			// interrupted grabbing falls back to an empty sprite
		}

		return new Sprite(0, 0);
	}

	final static int SIZE_SMALL = 14;
	final static int SIZE_MEDIUM = 57;
	final static int SIZE_LARGE = 90;
	final static int SIZE_TINY = 10;
	/**
	 * Rebuilds PendingList.activeActions and PendingList.layoutNodes from clickActions. An empty
	 * input returns at once and leaves both lists as they were. found must equal -1379003321
	 * wherever it is checked, otherwise IllegalStateException is thrown.
	 */
	public static void buildScene(ArrayList clickActions, int minX, int minY, int maxX, int maxY, boolean canInteractWorld, int found) {
		try {
			if(clickActions.isEmpty())
				return;

			PendingList.activeActions.clear();
			PendingList.layoutNodes.clear();

			// With canInteractWorld true this resets TextureCache; with it false it ages
			// PendingList.pendingActions, whose remaining size decides below which layout is
			// built.
			VarCondition.clearPendingEntries(canInteractWorld, 1329065212);
			// Without world interaction, recentActions is rebuilt from scratch and receives every
			// action that is kept.
			if(!canInteractWorld) {
				if (found != -1379003321)
					throw new IllegalStateException();
				PendingList.recentActions.clear();
			}

			Iterator iterator = clickActions.iterator();

			while(true) {

				ClickAction clickAction;

				if (!iterator.hasNext()) {
					
					// When no action was kept, no layout is built and layoutNodes stays empty
					// after the clear above.
					if (PendingList.activeActions.isEmpty())
						return;

					ValueGroup.setBounds(minX, minY, maxX, maxY, 1879895412);
					// layoutNodes is filled in a fixed order: root node, header node, then the
					// section nodes chosen below.
					PendingList.layoutNodes.add(new RootNode(null));
					PendingList.layoutNodes.add(new HeaderNode(null, PendingList.headerSource, OptionBase.current, HttpResponse.current));

					ArrayList arrayList = new ArrayList();
					arrayList.add(new WrapperNode(new TextNode(null, 0, true, PendingList.primaryWidth * 2009020853)));
					// With pending entries left, the text column and the list from
					// EntryLists.collect are each padded and joined in one column; otherwise a
					// padded spacer and the text column are added separately.
					if(!PendingList.pendingActions.isEmpty()) {
						if (found != -1379003321)
							throw new IllegalStateException();
						ArrayList arrayList3 = new ArrayList();
						arrayList3.add(new PaddedNode(new ColumnNode(null, arrayList), -410295905 * PendingList.primarySpacing));
						ArrayList arrayList2 = EntryLists.collect((byte) -126);
						arrayList3.add(new PaddedNode(new ScrollNode(new ListNode(null, arrayList2), 0, false, PendingList.secondaryWidth * -1187913633), -1172703077 * PendingList.secondarySpacing));
						PendingList.layoutNodes.add(new ColumnNode(null, arrayList3));
					} else {
						PendingList.layoutNodes.add(new PaddedNode(null, -410295905 * PendingList.primarySpacing));
						PendingList.layoutNodes.add(new ColumnNode(null, arrayList));
					}
					return;
				}

				if (found != -1379003321)
					throw new IllegalStateException();
				clickAction = (ClickAction)iterator.next();

				// An action whose read actionId is -1 is dropped, and so is one whose read
				// targetId is -1; every other action goes to activeActions.
				if(clickAction.actionId * -1905748077 != -1) {
					if (found != -1379003321)
						throw new IllegalStateException();
					if(-1 == -25074317 * clickAction.targetId) {
						if (found != -1379003321)
							throw new IllegalStateException();
						continue;
					}
					
					if(!canInteractWorld) {
						if (found != -1379003321)
							throw new IllegalStateException();
						PendingList.recentActions.add(clickAction);
					}

					PendingList.activeActions.add(clickAction);
				}
			}
		} catch (RuntimeException runtimeException) {
			throw ExceptionWrapper.wrap(runtimeException, "bo.ac(" + ')');
		}
	}
	
	/**
	 * Reads one update from buffer in a fixed order: a count byte, one type byte per counted
	 * entry, then records for new entries until the current packet is used up. b must exceed 30 at
	 * each check, otherwise IllegalStateException is thrown, except in the type 0 branch, where
	 * the method returns early instead.
	 */
	static void readEntityUpdates(Scene scene, PacketBuffer buffer, byte b) {
		try {
			// A count smaller than the cache size also removes each released entry's child
			// session. A larger count is rejected with a RuntimeException, so this part can only
			// keep or drop entries.
			int numScales = buffer.readByte((byte) 5);
			// entries past the new count are released
			if(numScales < scene.smallCache.size(-1632193794)) {
				if (b <= 30)
					throw new IllegalStateException();
				for(int k = numScales; k < scene.smallCache.size(-1632193794); k++) {
					if (b <= 30)
						throw new IllegalStateException();
					int scaleType = scene.smallCache.get(k, (short)222);
					RegionLoader.release(scaleType, 1521413573);
					ChildSession mObj = (ChildSession) scene.eventQueue.get(scaleType);
					if(mObj != null) {
						if (b <= 30)
							throw new IllegalStateException();
						mObj.remove();
					}
				}
			}
			if(numScales > scene.smallCache.size(-1632193794)) {
				if (b <= 30)
					throw new IllegalStateException();
				throw new RuntimeException("");
			}

			scene.smallCache.clear(784998682);
			// One EntityState serves as scratch for every kept entry; each entry copies its
			// session's state into it before the view state is read.
			EntityState oldState = new EntityState();
			for(int i = 0; i < numScales; i++) {
				if (b <= 30)
					throw new IllegalStateException();
				int flag = scene.smallCache.get(i, (short)222);
				ChildSession mObj = (ChildSession) scene.eventQueue.get(flag);
				int type = buffer.readByte((byte) 5);
				// Type 0 releases the region, removes the session and does not re-add the flag.
				// Any other type re-adds it: type 1 leaves the state alone, type 2 moves the
				// session to the state read onto the copy, and higher types set that state
				// directly.
				if (0 == type) {
					RegionLoader.release(flag, -1311359035);

					if(mObj != null) {
						if (b <= 30)
							return;
						mObj.remove();
					}
				} else {
					scene.smallCache.add(flag, -2032746726);
					if (1 != type) {
						if (b <= 30)
							throw new IllegalStateException();
						oldState.copyFrom(mObj.getState(1904559776), (short) 27818);
						ViewState.read(buffer, oldState, 1064399924);
						if(type == 2) {
							if (b <= 30)
								throw new IllegalStateException();
							mObj.moveTo(oldState, (byte) -12);
						} else {
							mObj.setState(oldState, (short) -256);
						}
					}
				}
			}
			// remaining data describes newly added entities
			while(buffer.remaining(client.connection.packetLength * -404162649, -945525384) > 0) {
				if (b <= 30)
					throw new IllegalStateException();
				// Each new entry reads an index, x and y bytes, a type value, a view state and a
				// sequence byte, in that order. The scene is placed at eight times each coordinate
				// byte, so x = 3 and y = 5 give 24 and 40.
				int flag = buffer.readIndex(925143347);
				scene.smallCache.add(flag, -2032746726);
				int x = buffer.readByte((byte) 5);
				int y = buffer.readByte((byte) 5);
				Scene scene2 = client.scenes.createScene(flag, 8 * x, y * 8,
						ChatNetwork.instance.getValue(-228107546),
						LightMode.current, (byte) 45);
				ChildSession mObj = new ChildSession(flag, scene2);
				scene.eventQueue.put(mObj, flag);
				mObj.id = -1076171107 * flag;
				mObj.parentKey = scene.sceneKey * 1551046841;
				mObj.setType(StateMapper.map(buffer.readValue(1211282179), (byte) -74),
						1409299948);
				EntityState nScale = mObj.state;
				// A new session starts at zero position, angle and mode before the buffer's view
				// state is applied and the session is moved to it.
				nScale.setPosition(Angles.normalize(0, -751624576), Angles.normalize(0, -751624576), -1229969979);
				nScale.setAngle(0, 1397338774);
				nScale.setMode(0, (byte) 0x94);
				ViewState.read(buffer, nScale, 859240387);
				mObj.moveTo(mObj.state, (byte) 58);
				mObj.setSequence(
						(ExceptionWrapper)ConfigIndex.lookup(
								ConfigSource.get((byte) 52), 
								buffer.readByte((byte) 5), 
								(byte) -115),
								-1738804664);
			}
		} catch (RuntimeException runtimeException) {
			throw ExceptionWrapper.wrap(runtimeException, "bo.li(" + ')');
		}
	}
}
