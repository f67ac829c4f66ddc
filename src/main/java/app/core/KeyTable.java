/*
 * Builds a static int table once, when the class loads. Its length comes from mixing the first
 * nine seed values, and its first four entries are set to fixed numbers.
 */
package app.core;

public abstract class KeyTable {
  public static final int[] tableData;

  static {
    int[] seeds = {1900553541, 81494568, 1076390096, 1156827756, 1781026245, -1735632017, 105645362,
        1887658390, 1402961682};
    int s0 = seeds[0];
    int s1 = seeds[1];
    int s2 = seeds[2];
    int s3 = seeds[3];
    int s4 = seeds[4];
    int s5 = seeds[5];
    int s6 = seeds[6];
    int s7 = seeds[7];
    int s8 = seeds[8];
    // The table length is derived from the seed values.
    int length = CoreUtils.mix(s1 & ~s0 | s2, s0 & s3 | s4, s5, s6) ^ s7 % s8;
    seeds[0] = 19485054;
    seeds[1] = 1778581794;
    seeds[2] = 145020349;
    seeds[3] = 1661162114;
    seeds[4] = 294452217;
    seeds[5] = 1554249990;
    seeds[6] = 527400036;
    seeds[7] = 521035021;
    seeds[8] = 40610537;
    seeds[0] = 1360613073;
    seeds[1] = 35721845;
    seeds[2] = 1998322585;
    seeds[3] = 825491556;
    seeds[4] = 1029464706;
    seeds[5] = -1115126245;
    seeds[6] = 441767868;
    seeds[7] = 1566369633;
    seeds[8] = 483689685;
    seeds[0] = 513937457;
    seeds[1] = 657249398;
    seeds[2] = 1486379075;
    seeds[3] = 660899124;
    seeds[4] = 5978496;
    seeds[5] = -1844853029;
    seeds[6] = 372160269;
    seeds[7] = 2032454154;
    seeds[8] = 217927335;
    seeds[0] = 1534230297;
    seeds[1] = 1342852254;
    seeds[2] = 267681903;
    seeds[3] = 2024427216;
    seeds[4] = 686072650;
    seeds[5] = -994246767;
    seeds[6] = 1242990415;
    seeds[7] = 2006138722;
    seeds[8] = 1823796892;
    seeds[0] = 1396918184;
    seeds[1] = 1248054850;
    seeds[2] = 133905853;
    seeds[3] = 1770570358;
    seeds[4] = 870268084;
    seeds[5] = -492485277;
    seeds[6] = 1664423428;
    seeds[7] = 1934392735;
    seeds[8] = 620089368;
    seeds[0] = 1978701535;
    seeds[1] = 1174071581;
    seeds[2] = 690230885;
    seeds[3] = 1155198266;
    seeds[4] = 992220838;
    seeds[5] = -1950580684;
    seeds[6] = 268983351;
    seeds[7] = 1934660183;
    seeds[8] = 1880346039;
    // The length must be at least 4 for the four writes below, and a negative length throws
    // NegativeArraySizeException. Entries past index 3 keep Java's default of zero.
    int[] table = new int[length];
    table[0] = 1023545143;
    table[1] = 398190786;
    table[2] = 81963201;
    table[3] = 777139846;
    tableData = table;
  }
}
