package com.zalnovia.com.utils;

/**
 * PrintUtils
 * Class Func: 58mm小票打印机的分栏排版(两栏/三栏)
 *
 * A 58mm printer fits 32 columns of the default font; an ASCII character takes one column and a
 * Chinese (GBK double-byte) character two. Rows are laid out in 31 columns, the width of the
 * "-------------------------------" separator the receipts use, so a full row and its line feed
 * never spill into an extra blank line. Every row ends with "\n", so rows can be added one after
 * another without a separate line feed.
 */
public class PrintUtils {

    /**
     * Columns a row is laid out in.
     */
    private static final int ROW_WIDTH = 31;

    /**
     * Smallest width of the right column of a three-column row, enough for "99999.00".
     */
    private static final int RIGHT_COLUMN_WIDTH = 8;

    /**
     * Smallest width of the middle column of a three-column row, enough for "单价x数量" or
     * "12.50x10".
     */
    private static final int MIDDLE_COLUMN_WIDTH = 10;

    private PrintUtils() {
    }

    /**
     * Left text at the start and right text flush right, e.g. "合计" and "25.00" give
     * "合计                      25.00\n". When both do not fit on one row, the left text gets a
     * row of its own and the right text goes flush right on the next.
     */
    public static String printTwoData(String leftText, String rightText) {
        String left = leftText == null ? "" : leftText;
        String right = rightText == null ? "" : rightText;
        int leftWidth = getWidth(left);
        int rightWidth = getWidth(right);

        StringBuilder sb = new StringBuilder();
        if (leftWidth + 1 + rightWidth <= ROW_WIDTH) {
            sb.append(left);
            appendSpaces(sb, ROW_WIDTH - leftWidth - rightWidth);
            sb.append(right).append('\n');
        } else {
            sb.append(left).append('\n');
            appendSpaces(sb, ROW_WIDTH - rightWidth);
            sb.append(right).append('\n');
        }
        return sb.toString();
    }

    /**
     * Left text at the start, then the middle and right texts flush right in their columns, so
     * rows printed one after another line up, e.g. a header "商品", "单价x数量", "金额" and rows
     * "可乐", "3.50x2", "7.00". When the left text is too long for its column it gets a row of its
     * own and the other two follow on the next row.
     */
    public static String printThreeData(String leftText, String middleText, String rightText) {
        String left = leftText == null ? "" : leftText;
        String middle = middleText == null ? "" : middleText;
        String right = rightText == null ? "" : rightText;
        int leftWidth = getWidth(left);
        int middleWidth = getWidth(middle);
        int rightWidth = getWidth(right);

        // Wider values push their column left, so ordinary rows keep the same column edges.
        int rightColumn = Math.max(RIGHT_COLUMN_WIDTH, rightWidth);
        int middleColumn = Math.max(MIDDLE_COLUMN_WIDTH, middleWidth);

        StringBuilder tail = new StringBuilder();
        appendSpaces(tail, middleColumn - middleWidth);
        tail.append(middle).append(' ');
        appendSpaces(tail, rightColumn - rightWidth);
        tail.append(right);
        int tailWidth = middleColumn + 1 + rightColumn;

        StringBuilder sb = new StringBuilder();
        if (leftWidth + 1 + tailWidth <= ROW_WIDTH) {
            sb.append(left);
            appendSpaces(sb, ROW_WIDTH - leftWidth - tailWidth);
        } else {
            sb.append(left).append('\n');
            appendSpaces(sb, ROW_WIDTH - tailWidth);
        }
        sb.append(tail).append('\n');
        return sb.toString();
    }

    /**
     * Printed columns of the text: one for each ASCII character, two for any other.
     */
    private static int getWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLowSurrogate(c)) {
                continue;
            }
            width += c < 0x80 ? 1 : 2;
        }
        return width;
    }

    private static void appendSpaces(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
    }
}
