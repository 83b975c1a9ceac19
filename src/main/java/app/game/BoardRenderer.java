/*
 * Holds a flat set of public static values shared across the program: boxed Float numbers and int
 * arrays of two or three dimensions, with no initializers or methods of its own. Every field
 * starts as null because no declaration gives it a value, so some other code has to assign a field
 * before anything reads it. Readers and writers meet only through these static references, so an
 * assignment made anywhere is seen by later reads of that field through this class.
 */
package app.game;

/**
 * All members are static, so instances carry no state; the fields are reached through the class
 * name, and the implicit constructor only creates an empty object.
 */
public class BoardRenderer {
   /**
    * Each Float here is a reference, not a primitive; using it in float arithmetic unboxes it, so
    * float x = 2f * scale throws NullPointerException while scale is still null.
    */
   public static Float alphaFactor;
   public static Float bravoFactor;
   public static Float cornerScore;
   public static Float defenseScore;
   public static Float scale;
   public static Float foxtrotFactor;
   public static Float bonusWhite;
   public static Float bonusBlack;
   public static Float indiaFactor;
   public static Float juliettFactor;
   public static Float kiloFactor;
   public static Float limaFactor;
   public static Float mikeFactor;
   public static Float novemberFactor;
   public static Float oscarFactor;
   public static Float papaFactor;
   public static Float quebecFactor;
   public static Float romeoFactor;
   public static Float sierraFactor;
   public static Float tangoFactor;
   public static Float uniformFactor;
   public static Float victorFactor;
   public static Float whiskeyFactor;
   public static Float xrayFactor;
   public static Float yankeeFactor;
   public static Float zuluFactor;
   /**
    * Comparing two of these boxed values with == checks object identity, not the number: two
    * separately boxed 0.5f values may be different objects, so == can be false while equals
    * returns true.
    */
   public static Float alphaWeight;
   public static Float bravoWeight;
   public static Float charlieWeight;
   public static Float deltaWeight;
   public static Float echoWeight;
   public static Float foxtrotWeight;
   public static Float golfWeight;
   public static Float hotelWeight;
   public static Float indiaWeight;
   public static Float juliettWeight;
   public static Float kiloWeight;
   public static Float limaWeight;
   public static Float mikeWeight;
   public static Float novemberWeight;
   public static Float oscarWeight;
   public static Float papaWeight;
   public static Float quebecWeight;
   public static Float romeoWeight;
   public static Float sierraWeight;
   public static Float tangoWeight;
   public static Float uniformWeight;
   public static Float victorWeight;
   public static Float whiskeyWeight;
   public static Float xrayWeight;
   public static Float yankeeWeight;
   public static Float zuluWeight;
   /**
    * Float.equals compares bit patterns, so NaN equals NaN there while 0.0f and -0.0f are unequal;
    * plain float comparison after unboxing gives the opposite result in both cases.
    */
   public static Float alphaRatio;
   public static Float bravoRatio;
   public static Float charlieRatio;
   public static Float deltaRatio;
   public static Float echoRatio;
   public static Float foxtrotRatio;
   public static Float golfRatio;
   public static Float hotelRatio;
   public static Float indiaRatio;
   public static Float juliettRatio;
   public static Float kiloRatio;
   public static Float limaRatio;
   public static Float mikeRatio;
   public static Float novemberRatio;
   public static Float oscarRatio;
   public static Float papaRatio;
   public static Float quebecRatio;
   public static Float romeoRatio;
   public static Float sierraRatio;
   public static Float tangoRatio;
   /**
    * Declaration order among these fields carries no meaning, because none has an initializer that
    * could read an earlier one.
    */
   public static Float bonusLimit;
   public static Float victorRatio;
   public static Float whiskeyRatio;
   public static Float xrayRatio;
   public static Float yankeeRatio;
   public static Float zuluRatio;
   /**
    * The fields are public and not final, so any code can replace a value at run time, including
    * setting it back to null, which makes later unboxing reads fail again.
    */
   public static Float alphaLevel;
   public static Float bravoLevel;
   public static Float charlieLevel;
   public static Float deltaLevel;
   public static Float echoLevel;
   public static Float foxtrotLevel;
   public static Float golfLevel;
   public static Float hotelLevel;
   public static Float indiaLevel;
   public static Float juliettLevel;
   public static Float kiloLevel;
   public static Float limaLevel;
   public static Float mikeLevel;
   public static Float novemberLevel;
   public static Float oscarLevel;
   public static Float papaLevel;
   public static Float quebecLevel;
   public static Float romeoLevel;
   public static Float sierraLevel;
   public static Float tangoLevel;
   public static Float uniformLevel;
   public static Float victorLevel;
   public static Float whiskeyLevel;
   public static Float xrayLevel;
   public static Float yankeeLevel;
   public static Float zuluLevel;
   /**
    * A Float holds single precision, about seven decimal digits, so 0.1f is stored as the nearest
    * float and sums of many such values drift slightly.
    */
   public static Float alphaOffset;
   public static Float bravoOffset;
   public static Float charlieOffset;
   public static Float deltaOffset;
   public static Float echoOffset;
   public static Float foxtrotOffset;
   public static Float golfOffset;
   public static Float hotelOffset;
   public static Float indiaOffset;
   public static Float juliettOffset;
   public static Float kiloOffset;
   public static Float limaOffset;
   public static Float mikeOffset;
   public static Float limit;
   public static Float oscarOffset;
   public static Float papaOffset;
   public static Float quebecOffset;
   public static Float romeoOffset;
   public static Float sierraOffset;
   public static Float tangoOffset;
   public static Float uniformOffset;
   public static Float victorOffset;
   public static Float whiskeyOffset;
   public static Float xrayOffset;
   public static Float yankeeOffset;
   public static Float zuluOffset;
   /**
    * Java does not box a double into a Float, so scale = 1.5 fails to compile while scale = 1.5f
    * works.
    */
   public static Float alphaMargin;
   public static Float bravoMargin;
   public static Float charlieMargin;
   public static Float deltaMargin;
   public static Float echoMargin;
   public static Float foxtrotMargin;
   public static Float golfMargin;
   public static Float hotelMargin;
   public static Float indiaMargin;
   public static Float juliettMargin;
   public static Float kiloMargin;
   public static Float limaMargin;
   public static Float mikeMargin;
   public static Float novemberMargin;
   public static Float oscarMargin;
   public static Float papaMargin;
   public static Float quebecMargin;
   public static Float romeoMargin;
   public static Float sierraMargin;
   public static Float tangoMargin;
   public static Float uniformMargin;
   public static Float victorMargin;
   public static Float whiskeyMargin;
   public static Float xrayMargin;
   public static Float yankeeMargin;
   public static Float zuluMargin;
   public static Float alphaRate;
   public static Float bravoRate;
   public static Float charlieRate;
   public static Float deltaRate;
   public static Float echoRate;
   public static Float foxtrotRate;
   public static Float golfRate;
   public static Float hotelRate;
   public static Float indiaRate;
   public static Float juliettRate;
   public static Float kiloRate;
   public static Float limaRate;
   public static Float mikeRate;
   public static Float novemberRate;
   public static Float oscarRate;
   public static Float papaRate;
   public static Float quebecRate;
   public static Float romeoRate;
   public static Float sierraRate;
   public static Float tangoRate;
   public static Float uniformRate;
   public static Float victorRate;
   public static Float whiskeyRate;
   public static Float xrayRate;
   public static Float yankeeRate;
   public static Float zuluRate;
   public static Float alphaBias;
   public static Float bravoBias;
   public static Float charlieBias;
   public static Float deltaBias;
   public static Float echoBias;
   public static Float foxtrotBias;
   public static Float golfBias;
   public static Float hotelBias;
   public static Float indiaBias;
   public static Float juliettBias;
   /**
    * Each layout stays null until assigned; once allocated, for example as new int[2][3][4], it
    * holds 24 ints that all start at 0. Inner arrays may differ in length, so code walking one
    * should check each level's length rather than assume a fixed shape.
    */
   public static int[][][] kiloLayout;
   public static int[][][] limaLayout;
   public static int[][][] mikeLayout;
   public static int[][][] novemberLayout;
   public static int[][][] oscarLayout;
   public static int[][][] papaLayout;
   public static int[][][] quebecLayout;
   public static int[][][] romeoLayout;
   public static int[][][] sierraLayout;
   public static int[][][] tangoLayout;
   public static int[][][] uniformLayout;
   public static int[][][] victorLayout;
   public static int[][][] whiskeyLayout;
   public static int[][][] xrayLayout;
   public static int[][][] yankeeLayout;
   public static int[][][] zuluLayout;
   /**
    * Two-dimensional tables index as table[row][column]; an index outside an inner array's length
    * throws ArrayIndexOutOfBoundsException.
    */
   public static int[][] alphaTable;
   public static int[][] bravoTable;
   /**
    * Assigning one pattern to another field copies only the reference, so a write through either
    * name shows through both; a separate copy needs cloning at each level, since clone on the
    * outer array copies only its inner references.
    */
   public static int[][][] charliePattern;
   public static int[][][] deltaPattern;
   public static int[][][] echoPattern;
   public static int[][][] foxtrotPattern;
   public static int[][][] golfPattern;
   public static int[][][] hotelPattern;
   public static int[][][] indiaPattern;
   public static int[][][] juliettPattern;
   public static int[][][] kiloPattern;
   public static int[][][] limaPattern;
   public static int[][][] mikePattern;
   public static int[][][] novemberPattern;
   public static int[][][] oscarPattern;
   public static int[][][] papaPattern;
   /**
    * Code holding one of these array references can change individual entries without reassigning
    * the field itself.
    */
   public static int[][] quebecTable;
   public static int[][] romeoTable;

}
