/*
 * An animated scene element that plays one sequence from SequenceLoader, with a TimerState
 * tracking its progress. The constructor sizes the timer from the sequence's duration. Each step
 * method first skips once the timer stops running. Otherwise it brackets a CursorType.computeFlags
 * call between inputHandler.begin and inputHandler.end at the owner scene and base position, then
 * ticks the timer when bit 0 of the result is set. The build methods return the sequence frame for
 * the timer's current frame, or null once isExpired(30) reports true. Integer fields are stored
 * scaled by one constant and read through a paired multiplier, so every new read or write must use
 * the pairs shown here.
 */
package unnamed;

public final class SequenceActor extends OptionLookup {
	
	int baseX;
	int baseY;
	int phase;
	static RegionHolder[] cachedSeqs;
	final Scene owner;
	int seqId;
	final TimerState animState;
	int offsetX;
	public static final int MAX_COUNT = 64;
	int heightUnits;
	
	/**
	 * Forwards to TextUtils.indexOfChar with its flag set to true; the byte argument is not used.
	 */
	public static int indexOfChar(CharSequence sequence, int size, byte b) {
		try {
			return TextUtils.indexOfChar(sequence, size, true, (byte) 65);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "bp.au(" + ')');
		}
	}

	/**
	 * isMoving, isPaused, isLooping and isHidden all return the same result: true exactly when the
	 * timer is not running.
	 */
	boolean isMoving() {
		return !animState.isRunning(-1857990547);
	}

	/**
	 * processStep, advance, tick, step, animate, update and progress share this body and differ
	 * only in constants. begin and end stay paired around computeFlags because client.inputHandler
	 * is one shared object. The timer ticks only when bit 0 is set, so flags of 0x3 tick it and
	 * 0x2 do not.
	 */
	final void processStep(int elapsedTicks, int check) {
		try {
			if (isStopped(-1308362834))
				return;

			client.inputHandler.begin(owner,
					1770756941 * baseX, baseY * 1057464841, false, (byte) -78);
			int updateFlags = (CursorType.computeFlags(animState, elapsedTicks,
					client.inputHandler, -1236244510));
			client.inputHandler.end((byte) 125);
			if ((updateFlags & 0x1) != 0)
				animState.tick((byte) 87);

		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "bp.ab(" + ')');
		}
	}

	final void advance(int elapsedTicks) {
		if (isStopped(-1860396099))
			return;

		client.inputHandler.begin(owner,
				1770756941 * baseX, baseY * 1057464841, false, (byte) -76);
		int updateFlags = (CursorType.computeFlags(animState, elapsedTicks,
				client.inputHandler, -22573359));
		client.inputHandler.end((byte) 58);
		if ((updateFlags & 0x1) != 0)
			animState.tick((byte) 2);
	}

	boolean isPaused() {
		return !animState.isRunning(-235585686);
	}

	boolean isLooping() {
		return !animState.isRunning(-604913771);
	}

	/**
	 * heightUnits stores the sum of both heights, so heights of 10 and 6 store 16 before scaling.
	 * The timer is initialised after seqId is assigned because the duration lookup reads that
	 * field back.
	 */
	SequenceActor(Scene owner, int seqId, int offsetX, int baseX, int baseY, int phase, int heightA, int heightB) {
		try {
			this.animState = new TimerState();
			this.owner = owner;
			this.seqId = seqId * -310799863;
			this.offsetX = offsetX * -557585697;
			this.baseX = baseX * 1176966533;
			this.baseY = baseY * 1630571577;
			this.phase = phase * 1264016615;
			this.heightUnits = (heightA + heightB) * 798339535;
			this.animState.init(SequenceLoader.get(this.seqId * 1269406777, (short)512).duration * 902931601, (short) -12191);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "bp.<init>(" + ')');
		}
	}

	final void tick(int elapsedTicks) {
		if (isStopped(-1075908529))
			return;

		client.inputHandler.begin(owner,
				1770756941 * baseX, baseY * 1057464841, false, (byte) -35);
		int updateFlags = (CursorType.computeFlags(animState, elapsedTicks,
				client.inputHandler, -1501851267));
		client.inputHandler.end((byte) 121);
		if ((updateFlags & 0x1) != 0)
			animState.tick((byte) 54);
	}

	final void step(int elapsedTicks) {
		if (isStopped(-1455692568))
			return;

		client.inputHandler.begin(owner,
				1770756941 * baseX, baseY * 1057464841, false, (byte) -79);
		int updateFlags = (CursorType.computeFlags(animState, elapsedTicks,
				client.inputHandler, -1595748650));
		client.inputHandler.end((byte) 82);
		if ((updateFlags & 0x1) != 0)
			animState.tick((byte) -57);
	}

	final void animate(int elapsedTicks) {
		if (isStopped(-516013708))
			return;

		client.inputHandler.begin(owner,
				1770756941 * baseX, baseY * 1057464841, false, (byte) -107);
		int updateFlags = (CursorType.computeFlags(animState, elapsedTicks,
				client.inputHandler, -794858106));
		client.inputHandler.end((byte) 67);
		if ((updateFlags & 0x1) != 0)
			animState.tick((byte) 43);
	}

	@Override
	protected final GraphicsBuffer buildChecked(byte b) {
		try {
			// b must be 15 on both null paths, otherwise IllegalStateException is thrown. A frame
			// that getFrame cannot supply also gives null.
			if(animState.isExpired(30, (short) 231)) {
				if (b != 15)
					throw new IllegalStateException();
				return null;
			}

			GraphicsBuffer itemSeq = SequenceLoader.get(seqId * 1269406777, (short)512)
					.getFrame(animState.getFrame(-1894813539), 612682082);
			if(itemSeq == null) {
				if (b != 15)
					throw new IllegalStateException();
				return null;
			}

			return itemSeq;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "bp.ac(" + ')');
		}
	}

	final void update(int elapsedTicks) {
		if (isStopped(-257748604))
			return;

		client.inputHandler.begin(owner,
				1770756941 * baseX, baseY * 1057464841, false, (byte) -47);
		int updateFlags = (CursorType.computeFlags(animState, elapsedTicks,
				client.inputHandler, -412392504));
		client.inputHandler.end((byte) 100);
		if ((updateFlags & 0x1) != 0)
			animState.tick((byte) 57);
	}

	/**
	 * Returns true when the timer is not running, and in that case i must be below -252706576 or
	 * IllegalStateException is thrown. Every caller here passes a lower value; for example, update
	 * passes -257748604.
	 */
	boolean isStopped(int i) {
		try {
			if (!animState.isRunning(540623796)) {
				if(i >= -252706576)
					throw new IllegalStateException();
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "bp.al(" + ')');
		}
	}

	final void progress(int elapsedTicks) {
		if (isStopped(-953608258))
			return;

		client.inputHandler.begin(owner,
				1770756941 * baseX, baseY * 1057464841, false, (byte) 10);
		int updateFlags = (CursorType.computeFlags(animState, elapsedTicks,
				client.inputHandler, 1266030690));
		client.inputHandler.end((byte) 24);
		if ((updateFlags & 0x1) != 0)
			animState.tick((byte) 21);
	}

	@Override
	protected final GraphicsBuffer buildHighRes() {
		// buildHighRes, buildRotated and buildDefault differ only in the constant passed to
		// getFrame, and none of them checks a guard.
		if(animState.isExpired(30, (short) 231))
			return null;

		return SequenceLoader.get(seqId * 1269406777, (short)512).getFrame(animState
				.getFrame(-2085743281), 1067967445);
	}

	@Override
	protected final GraphicsBuffer buildRotated() {
		if(animState.isExpired(30, (short) 231))
			return null;

		return SequenceLoader.get(seqId * 1269406777, (short)512).getFrame(animState
				.getFrame(-1948893520), 1377344824);
	}

	@Override
	protected final GraphicsBuffer buildDefault() {
		if(animState.isExpired(30, (short) 231))
			return null;

		return SequenceLoader.get(seqId * 1269406777, (short)512).getFrame(animState
				.getFrame(-1996919047), -155860860);
	}

	boolean isHidden() {
		return !animState.isRunning(1281730928);
	}
}
