package com.applovin.impl.mediation.debugger.ui.d;

/**
 * Stand-in for the ad SDK debugger's list cell: a title, a detail and the detail's colour, built
 * with a_2; b_2 is the cell's kind (a section header or a row with its detail on the right).
 */
public class c_2 {
    public enum b_2 { SECTION, RIGHT_DETAIL }

    public final b_2 type;
    public CharSequence title;
    public CharSequence detail;
    public int detailColor = 0xFF000000;

    protected c_2(b_2 type) {
        this.type = type;
    }

    public static a_2 a(b_2 type) {
        return new a_2(new c_2(type));
    }

    public static class a_2 {
        private final c_2 cell;

        a_2(c_2 cell) {
            this.cell = cell;
        }

        public a_2 a(CharSequence title) {
            cell.title = title;
            return this;
        }

        public a_2 b(CharSequence detail) {
            cell.detail = detail;
            return this;
        }

        public a_2 b(int color) {
            cell.detailColor = color;
            return this;
        }

        public c_2 a() {
            return cell;
        }
    }
}
