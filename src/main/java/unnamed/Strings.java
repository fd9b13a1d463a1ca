package unnamed;

/** Text markup and the world context. */
class Strings {

	static String lineBreak = "<br>";
	static String colorEnd = "</col>";
	static String DELIMITER = ",";
	static int[][][] lightMap;
	static Object worldContext;
}
