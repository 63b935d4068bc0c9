package unnamed;

/**
 * @Description a mutable int
 */
public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
