package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import java.util.EnumSet;
import java.util.Set;

/** The player's ad slots and statuses: an enabled MAIN slot or a SUSPENDED status means no ad is shown. */
public class PlayerRegistry {
    public enum Slot { MAIN }

    public enum Status { SUSPENDED }

    private static final PlayerRegistry instance = new PlayerRegistry();

    private final Set<Slot> slots = EnumSet.noneOf(Slot.class);
    private final Set<Status> statuses = EnumSet.noneOf(Status.class);

    public static PlayerRegistry getInstance() {
        return instance;
    }

    public boolean isEnabled(Slot slot) {
        return slots.contains(slot);
    }

    public boolean hasStatus(Status status) {
        return statuses.contains(status);
    }
}
