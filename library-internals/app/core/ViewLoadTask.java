// Cut from src/main/java/app/core/ViewLoadTask.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-3
import dramerex.jw0;
// ---- first-commit lines 22-34

    /**
     * Mode 0 passes the stored text, container, flag, holder and payload to jw0.a.
     */
    public ViewLoadTask(jw0 loader, String text, t.i_2 container, boolean flag, String holder, byte[] payload) {
        this.mode = 0;
        this.context = loader;
        this.text = text;
        this.container = container;
        this.flag = flag;
        this.holder = holder;
        this.payload = payload;
    }
// ---- first-commit lines 59-61
            case 0:
                ((jw0) contextValue).a(this.text, (t.i_2) containerValue, this.flag, (String) holderValue, (byte[]) payloadValue);
                return;
// ---- first-commit lines 64-64
                ObjectChecks.throwIfNonNull(payloadValue);
