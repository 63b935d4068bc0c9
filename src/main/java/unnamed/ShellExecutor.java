package unnamed;

import com.blankj.utilcode.util.ShellUtils;

/**
 * Runs one shell command (through utilcode's ShellUtils) and returns its result.
 */
public class ShellExecutor {

    public static ShellUtils.CommandResult execCmd(String command, String[] envp, boolean isRooted) {
        return ShellUtils.execCmd(new String[]{command}, envp, isRooted, true);
    }
}
