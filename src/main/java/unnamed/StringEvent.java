package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class StringEvent extends BaseEvent<String> {

    public static final int typeCode = 1;

    public StringEvent(int code, String data) {
        super(code, data);
    }
}
