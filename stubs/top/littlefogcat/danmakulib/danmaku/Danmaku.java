// Stand-in for danmakulib Danmaku: one comment to show.
package top.littlefogcat.danmakulib.danmaku;

public class Danmaku {
    public enum Mode { scroll }

    public String text;
    public Mode mode = Mode.scroll;
}
