// Cut from src/main/java/app/core/ClockCallable.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 2-3

import dramerex.cj0;
// ---- first-commit lines 31-32
            case 0:
                return ((cj0) receiver).b(value);
