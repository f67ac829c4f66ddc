// Cut from src/main/java/app/adapter/TitleMatchSorter.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 6-7
import app.coroutine.cont.Element;
import app.coroutine.cont.Key;
// ---- first-commit lines 9-11
import flow.CheckedCollector;

import function.Operation;
// ---- first-commit lines 14-19

import jobs.JobBase;
import jobs.JobHandle;
import jobs.ParentLink;

import scopes.ScopedJob;
// ---- first-commit lines 94-146
            default:
                /**
                 * argValue is used as the collector whose context each element is checked against.
                 * obj carries the running count and obj2 is the element being checked.
                 */
                CheckedCollector collector = (CheckedCollector) argValue;
                int intValue = (Integer) obj;
                Element element = (Element) obj2;
                Key key = element.getKey();
                /**
                 * element2 is the collector's own entry under the same key, and the element must
                 * match it.
                 */
                Element element2 = collector.context.get(key);
                /**
                 * Only the key k_2.a_3 is compared by walking the job's parent chain. Every other
                 * key needs the identical element.
                 */
                if (key == com.google.crypto.tink.shaded.protobuf.k_2.a_3) {
                    JobHandle expectedJob = (JobHandle) element2;
                    JobHandle currentJob = (JobHandle) element;
                    // Walk up through scoped jobs to the first real parent.
                    while (true) {
                        // Each pass stops at null, at the expected job, or at a job that is not a
                        // ScopedJob. Otherwise it climbs to the parent recorded in parentHandle,
                        // and a missing link ends the walk at null.
                        if (currentJob == null) {
                            currentJob = null;
                            break;
                        }
                        if (currentJob == expectedJob) {
                            break;
                        }
                        if (!(currentJob instanceof ScopedJob)) {
                            break;
                        }
                        ScopedJob scopedJob = (ScopedJob) currentJob;
                        ParentLink parentLink = (ParentLink) JobBase.parentHandle.get(scopedJob);
                        if (parentLink != null) {
                            currentJob = parentLink.getParent();
                        } else {
                            currentJob = null;
                        }
                    }
                    // Any other end point, including null when a job is expected, means the
                    // element belongs to a different job, so the emission is rejected.
                    if (currentJob != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + currentJob + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When both are null the check passes but adds nothing to the count.
                    if (expectedJob != null) {
                        intValue++;
                    }
                } else {
                    if (element != element2) {
                        // Integer.MIN_VALUE replaces the count to mark a mismatch.
                        return Integer.MIN_VALUE;
                    }

                    intValue++;
                }
                return Integer.valueOf(intValue);
