/*
 * Rebuilds objects of many types from Parcels through one creator whose typeId, fixed at
 * construction, picks both the array type made by newArray and the decoding branch used by
 * createFromParcel. Most branches read a bounded run of tagged fields. HashUtils.readHeader gives
 * an end position, and each field header is read and dispatched on its low 16 bits. Ids with no
 * case are passed to HashUtils.skipField, and HashUtils.validateEnd is called once the loop stops.
 * Fields that never appear keep the start values set before the loop, and those values go straight
 * into the target constructor. writeRecord writes ExtendedRecord fields under the same ids that
 * branch 22 reads back.
 */
package app.core;

import dramerex.jp0;
import dramerex.nd0;
import dramerex.xa2;
import dramerex.za2;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.versionedparcelable.ParcelImpl;

import api.ConnectionResult;
import api.ParcelableAdInfo;
import api.ParcelableEntry;
import api.ServiceBinding;

import app.measurement.EventParams;
import app.measurement.ExtendedRecord;
import app.wallpaper.AccountRequest;
import app.wallpaper.DefaultOptions;
import app.wallpaper.OptionsHolder;
import app.wallpaper.ScopeHolder;

import auth.internal.ExtraOptions;
import auth.internal.FilterConfig;
import auth.internal.ParcelableAccountRequest;
import auth.internal.ParcelableSettings;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import model.NamedCount;

import record.ItemRecord;
import record.TagList;

import result.ResultDetail;
import result.StatusResult;

import snapshot.ParcelableSnapshot;

/** Parcelable creator that builds one of several types, selected by {@link #typeId}. */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both newArray and createFromParcel, and nothing but the constructor
     * sets it, so one instance always produces a single type. The value 9, and any value outside 0
     * to 24, falls to the default branch of both switches.
     */
    public final int typeId;

    /**
     * One instance is needed per distinct type, because nothing here changes typeId after
     * construction.
     */
    public TypedParcelCreator(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns an array of size null slots whose element type matches typeId. This mapping must
     * stay in step with createFromParcel: for example, typeId 22 gives ExtendedRecord[size] here
     * and an ExtendedRecord there, so a typed array never receives a foreign element.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (typeId) {
            case 0:
                return new za2[size];
            case 1:
                return new jp0[size];
            case 2:
                return new nd0[size];
            case 3:
                return new xa2[size];
            case 4:
                return new ParcelableSnapshot[size];
            case 5:
                return new androidx.fragment.app.u0_2[size];
            case 6:
                return new androidx.fragment.app.y0_2[size];
            case 7:
                return new androidx.recyclerview.widget.s0_2[size];
            case 8:
                return new ParcelImpl[size];
            case 10:
                return new NamedCount[size];
            case 11:
                return new Scope[size];
            case 12:
                return new ParcelableAccountRequest[size];
            case 13:
                return new ParcelableSettings[size];
            case 14:
                return new FilterConfig[size];
            case 15:
                return new ConnectionResult[size];
            case 16:
                return new ParcelableAdInfo[size];
            case 17:
                return new ServiceBinding[size];
            case 18:
                return new AccountRequest[size];
            case 19:
                return new StatusResult[size];
            case 20:
                return new LocationRequest[size];
            case 21:
                return new EventParams[size];
            case 22:
                return new ExtendedRecord[size];
            case 23:
                return new TagList[size];
            case 24:
                return new ItemRecord[size];
            // Reached for typeId 9 and every id without a case, mirroring the default branch of
            // createFromParcel so that both methods agree on the c_2 type.
            default:
                return new com.google.android.material.datepicker.c_2[size];
        }
    }

    /**
     * Decodes one object according to typeId. In the tagged branches, a field id that appears
     * twice overwrites the earlier value. A parcel whose header leads straight to the end position
     * yields an object built only from start values; for example, typeId 10 then returns new
     * NamedCount(null, 0).
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (typeId) {
            case 0: {
                // The returned end position bounds the field loop below and is passed to
                // validateEnd afterwards, so every field read belongs inside this range.
                int endPos = HashUtils.readHeader(parcel);
                byte[] bytes = null;
                int firstInt = 0;
                int secondInt = 0;
                // Each pass consumes one header int and then exactly one field, whether that field
                // is read or skipped, so the cursor always advances toward endPos.
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    // the field id is the low 16 bits of the header
                    switch ((char) header) {
                        // Ids 1 and 3 both fill ints, and the constructor takes bytes first, then
                        // firstInt, then secondInt, so argument order differs from field id order.
                        case 1: firstInt = HashUtils.readIntField(parcel, header); break;
                        // The length is read explicitly and the cursor is then moved to pos +
                        // itemLen, so the next header is found there however many bytes
                        // createByteArray itself consumed. A zero length means the field is null
                        // and nothing more is read.
                        case 2: {
                            int itemLen = HashUtils.readFieldSize(parcel, header);
                            int pos = parcel.dataPosition();
                            if (itemLen != 0) {
                                bytes = parcel.createByteArray();
                                parcel.setDataPosition(pos + itemLen);
                            } else {
                                bytes = null;
                            }
                            break;
                        }
                        case 3: secondInt = HashUtils.readIntField(parcel, header); break;
                        // Unknown ids are skipped rather than rejected, so data carrying extra
                        // fields still decodes into the known ones.
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                // Runs only once the loop has stopped, that is, once the position is at or past
                // endPos.
                HashUtils.validateEnd(parcel, endPos);
                return new za2(bytes, firstInt, secondInt);
            }
            // Fields 2 and 3 are both strings, and nothing here tells them apart beyond their ids,
            // so swapping the ids would silently swap id and identifier.
            case 1: {
                int endPos = HashUtils.readHeader(parcel);
                int region = 0;
                String id = null;
                String identifier = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: region = HashUtils.readIntField(parcel, header); break;
                        case 2: id = HashUtils.readStringField(parcel, header); break;
                        case 3: identifier = HashUtils.readStringField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new jp0(region, id, identifier);
            }
            // A single string field; any other id in the range is skipped, and id stays null if
            // field 1 is missing.
            case 2: {
                int endPos = HashUtils.readHeader(parcel);
                String id = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: id = HashUtils.readStringField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new nd0(id);
            }
            // maxCount comes from field 5 but is the third constructor argument, ahead of the two
            // strings from fields 3 and 4.
            case 3: {
                int endPos = HashUtils.readHeader(parcel);
                int ts = 0;
                int remaining = 0;
                int maxCount = 0;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: ts = HashUtils.readIntField(parcel, header); break;
                        case 2: remaining = HashUtils.readIntField(parcel, header); break;
                        case 3: firstText = HashUtils.readStringField(parcel, header); break;
                        case 4: secondText = HashUtils.readStringField(parcel, header); break;
                        case 5: maxCount = HashUtils.readIntField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new xa2(ts, remaining, maxCount, firstText, secondText);
            }
            // Branches 4 to 8 skip the tagged-field loop and leave all reading of the parcel to
            // the target constructor, starting at the current position.
            case 4:
                return new ParcelableSnapshot(parcel);
            case 5:
                return new androidx.fragment.app.u0_2(parcel);
            case 6:
                return new androidx.fragment.app.y0_2(parcel);
            case 7:
                return new androidx.recyclerview.widget.s0_2(parcel);
            case 8:
                return new ParcelImpl(parcel);
            // Name from field 1 and count from field 2; missing fields give null and 0.
            case 10: {
                int endPos = HashUtils.readHeader(parcel);
                String name = null;
                int count = 0;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: name = HashUtils.readStringField(parcel, header); break;
                        case 2: count = HashUtils.readIntField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new NamedCount(name, count);
            }
            // Scope receives its int from field 1 and its string from field 2, falling back to 0
            // and null when either is absent.
            case 11: {
                int endPos = HashUtils.readHeader(parcel);
                int version = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: version = HashUtils.readIntField(parcel, header); break;
                        case 2: scopeUri = HashUtils.readStringField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new Scope(version, scopeUri);
            }
            // Fields 2 and 4 hold nested parcelables, decoded with Account.CREATOR and
            // GoogleSignInAccount.CREATOR. The constructor order firstInt, account, secondInt,
            // google follows field ids 1 to 4.
            case 12: {
                int endPos = HashUtils.readHeader(parcel);
                Account account = null;
                int firstInt = 0;
                int secondInt = 0;
                GoogleSignInAccount google = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: firstInt = HashUtils.readIntField(parcel, header); break;
                        case 2: account = HashUtils.readParcelableField(parcel, header, Account.CREATOR); break;
                        case 3: secondInt = HashUtils.readIntField(parcel, header); break;
                        case 4: google = HashUtils.readParcelableField(parcel, header, GoogleSignInAccount.CREATOR); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new ParcelableAccountRequest(firstInt, account, secondInt, google);
            }
            // The two booleans from fields 2 and 3 sit between the first and second ints in the
            // constructor call, matching the field id order.
            case 13: {
                int endPos = HashUtils.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: firstInt = HashUtils.readIntField(parcel, header); break;
                        case 2: firstFlag = HashUtils.readBooleanField(parcel, header); break;
                        case 3: secondFlag = HashUtils.readBooleanField(parcel, header); break;
                        case 4: secondInt = HashUtils.readIntField(parcel, header); break;
                        case 5: thirdInt = HashUtils.readIntField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new ParcelableSettings(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
            }
            // Field 1 nests a ParcelableSettings read through its CREATOR. The two int arrays in
            // fields 4 and 6 use the same length-then-jump pattern as the byte array in branch 0.
            case 14: {
                int endPos = HashUtils.readHeader(parcel);
                ParcelableSettings settings = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int[] ints1 = null;
                int intValue = 0;
                int[] ints2 = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: settings = HashUtils.readParcelableField(parcel, header, ParcelableSettings.CREATOR); break;
                        case 2: firstFlag = HashUtils.readBooleanField(parcel, header); break;
                        case 3: secondFlag = HashUtils.readBooleanField(parcel, header); break;
                        case 4: {
                            int itemLen = HashUtils.readFieldSize(parcel, header);
                            int pos = parcel.dataPosition();
                            if (itemLen != 0) {
                                // After createIntArray the cursor is reset to pos + itemLen so
                                // that the declared length, not the array read, decides where the
                                // next header starts.
                                ints1 = parcel.createIntArray();
                                parcel.setDataPosition(pos + itemLen);
                            } else {
                                ints1 = null;
                            }
                            break;
                        }
                        case 5: intValue = HashUtils.readIntField(parcel, header); break;
                        case 6: {
                            int itemLen = HashUtils.readFieldSize(parcel, header);
                            int pos = parcel.dataPosition();
                            if (itemLen != 0) {
                                ints2 = parcel.createIntArray();
                                parcel.setDataPosition(pos + itemLen);
                            } else {
                                ints2 = null;
                            }
                            break;
                        }
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new FilterConfig(settings, firstFlag, secondFlag, ints1, intValue, ints2);
            }
            // ConnectionResult takes two ints, an optional PendingIntent, a string and an optional
            // Integer. All except the ints stay null when their field is missing.
            case 15: {
                int endPos = HashUtils.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                PendingIntent pending = null;
                String text = null;
                Integer optionalInt = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: firstInt = HashUtils.readIntField(parcel, header); break;
                        case 2: secondInt = HashUtils.readIntField(parcel, header); break;
                        case 3: pending = HashUtils.readParcelableField(parcel, header, PendingIntent.CREATOR); break;
                        case 4: text = HashUtils.readStringField(parcel, header); break;
                        // A zero length means no Integer was stored, giving null. Otherwise the
                        // length is passed to checkSize with 4, the width of an int, before
                        // readInt.
                        case 5: {
                            int itemLen = HashUtils.readFieldSize(parcel, header);
                            if (itemLen == 0) {
                                optionalInt = null;
                            } else {
                                HashUtils.checkSize(parcel, itemLen, 4);
                                optionalInt = parcel.readInt();
                            }
                            break;
                        }
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new ConnectionResult(firstInt, secondInt, pending, text, optionalInt);
            }
            // Field 7 has no case and goes through skipField. The string from field 1 is the first
            // constructor argument even though its local is declared last.
            case 16: {
                int endPos = HashUtils.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                IBinder binder = null;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                String name = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: name = HashUtils.readStringField(parcel, header); break;
                        case 2: firstFlag = HashUtils.readBooleanField(parcel, header); break;
                        case 3: secondFlag = HashUtils.readBooleanField(parcel, header); break;
                        // The binder comes from readBinderField rather than a creator, because an
                        // IBinder is not a Parcelable.
                        case 4: binder = HashUtils.readBinderField(parcel, header); break;
                        case 5: thirdFlag = HashUtils.readBooleanField(parcel, header); break;
                        case 6: fourthFlag = HashUtils.readBooleanField(parcel, header); break;
                        case 8: fifthFlag = HashUtils.readBooleanField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new ParcelableAdInfo(name, firstFlag, secondFlag, binder, thirdFlag, fourthFlag, fifthFlag);
            }
            // The constructor order name, binder, firstFlag, secondFlag follows field ids 1 to 4.
            case 17: {
                int endPos = HashUtils.readHeader(parcel);
                boolean secondFlag = false;
                IBinder binder = null;
                boolean firstFlag = false;
                String name = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: name = HashUtils.readStringField(parcel, header); break;
                        case 2: binder = HashUtils.readBinderField(parcel, header); break;
                        case 3: firstFlag = HashUtils.readBooleanField(parcel, header); break;
                        case 4: secondFlag = HashUtils.readBooleanField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new ServiceBinding(name, binder, firstFlag, secondFlag);
            }
            // Eight possible fields, including a nested AccountRequest and a typed list, go into
            // one constructor whose order differs from the field ids: thirdText from field 6 comes
            // before thirdInt from field 5.
            case 18: {
                int endPos = HashUtils.readHeader(parcel);
                // entries starts from the list held in ScopeHolder.scopes, so when field 8 is
                // absent the constructor receives that shared list rather than null.
                List entries = ScopeHolder.scopes;
                DefaultOptions defaults = OptionsHolder.defaults;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                AccountRequest nested = null;
                int thirdInt = 0;
                int secondInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: firstInt = HashUtils.readIntField(parcel, header); break;
                        case 2: secondInt = HashUtils.readIntField(parcel, header); break;
                        case 3: firstText = HashUtils.readStringField(parcel, header); break;
                        case 4: secondText = HashUtils.readStringField(parcel, header); break;
                        case 5: thirdInt = HashUtils.readIntField(parcel, header); break;
                        case 6: thirdText = HashUtils.readStringField(parcel, header); break;
                        // Field 7 is decoded with AccountRequest.CREATOR, the same creator that
                        // builds the outer object, so the structure can nest itself.
                        case 7: nested = HashUtils.readParcelableField(parcel, header, AccountRequest.CREATOR); break;
                        // Field 8 replaces the ScopeHolder list with entries built by
                        // ParcelableEntry.CREATOR.
                        case 8: entries = HashUtils.readTypedList(parcel, header, ParcelableEntry.CREATOR); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new AccountRequest(firstInt, secondInt, firstText, secondText, thirdText, thirdInt, entries, nested);
            }
            // Both fields are nested parcelables, and either stays null when absent.
            case 19: {
                int endPos = HashUtils.readHeader(parcel);
                Status status = null;
                ResultDetail detail = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: status = HashUtils.readParcelableField(parcel, header, Status.CREATOR); break;
                        case 2: detail = HashUtils.readParcelableField(parcel, header, ResultDetail.CREATOR); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new StatusResult(status, detail);
            }
            // The start values before the loop are what LocationRequest receives for any field the
            // parcel omits. For example, a parcel carrying only field 1 still passes 3600000L for
            // field 2, 600000L for field 3 and Long.MAX_VALUE for fields 5 and 10. Field 4 has no
            // case and is skipped.
            case 20: {
                int endPos = HashUtils.readHeader(parcel);
                // Starts as a fresh WorkSource rather than null, so the constructor gets a
                // non-null value when field 16 is missing.
                WorkSource workSource = new WorkSource();
                boolean boolField9 = false;
                boolean boolField15 = false;
                int intField12 = 0;
                int intField13 = 0;
                AccountRequest request = null;
                String stringField14 = null;
                int intField1 = 102;
                long longField2 = 3600000L;
                long longField3 = 600000L;
                long longField8 = 0L;
                long longField5 = Long.MAX_VALUE;
                float floatField7 = 0.0f;
                long longField10 = Long.MAX_VALUE;
                long longField11 = -1L;
                int intField6 = Integer.MAX_VALUE;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: intField1 = HashUtils.readIntField(parcel, header); break;
                        case 2: longField2 = HashUtils.readLongField(parcel, header); break;
                        case 3: longField3 = HashUtils.readLongField(parcel, header); break;
                        case 5: longField5 = HashUtils.readLongField(parcel, header); break;
                        case 6: intField6 = HashUtils.readIntField(parcel, header); break;
                        // Fetches the float inline: checkExactSize is called with 4 and then
                        // readFloat reads straight from the parcel.
                        case 7: HashUtils.checkExactSize(parcel, header, 4); floatField7 = parcel.readFloat(); break;
                        case 8: longField8 = HashUtils.readLongField(parcel, header); break;
                        case 9: boolField9 = HashUtils.readBooleanField(parcel, header); break;
                        case 10: longField10 = HashUtils.readLongField(parcel, header); break;
                        case 11: longField11 = HashUtils.readLongField(parcel, header); break;
                        case 12: intField12 = HashUtils.readIntField(parcel, header); break;
                        case 13: intField13 = HashUtils.readIntField(parcel, header); break;
                        case 14: stringField14 = HashUtils.readStringField(parcel, header); break;
                        case 15: boolField15 = HashUtils.readBooleanField(parcel, header); break;
                        case 16: workSource = HashUtils.readParcelableField(parcel, header, WorkSource.CREATOR); break;
                        case 17: request = HashUtils.readParcelableField(parcel, header, AccountRequest.CREATOR); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                // The arguments are not in field id order: longField8 comes fourth, ahead of
                // longField5, and floatField7 follows intField6. Any reordering has to match the
                // LocationRequest constructor exactly.
                return new LocationRequest(intField1, longField2, longField3, longField8, longField5, longField10, intField6, floatField7, boolField9, longField11, intField12, intField13, stringField14, boolField15, workSource, request);
            }
            case 21: {
                int endPos = HashUtils.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // Field 1 shares the default branch, so its contents are skipped and only
                        // the Bundle from field 2 is kept.
                        case 1: default: HashUtils.skipField(parcel, header); break;
                        case 2: bundle = HashUtils.readBundleField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new EventParams(bundle);
            }
            // Plain fields default to 0 or null, while fields 4, 5 and 8 are optional boxed
            // numbers that stay null unless present. writeRecord produces this layout.
            case 22: {
                int endPos = HashUtils.readHeader(parcel);
                int id = 0;
                long timestamp = 0L;
                String title = null;
                String ratio = null;
                String subtitle = null;
                Long count = null;
                Float floatValue = null;
                Double weight = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: id = HashUtils.readIntField(parcel, header); break;
                        case 2: title = HashUtils.readStringField(parcel, header); break;
                        case 3: timestamp = HashUtils.readLongField(parcel, header); break;
                        // A zero length means no Long was stored. Otherwise the length is passed
                        // to checkSize with 8, the width of a long, before readLong.
                        case 4: {
                            int itemLen = HashUtils.readFieldSize(parcel, header);
                            if (itemLen == 0) {
                                count = null;
                            } else {
                                HashUtils.checkSize(parcel, itemLen, 8);
                                count = parcel.readLong();
                            }
                            break;
                        }
                        // Same optional pattern for a Float, checked against 4 bytes.
                        case 5: {
                            int itemLen = HashUtils.readFieldSize(parcel, header);
                            if (itemLen == 0) {
                                floatValue = null;
                            } else {
                                HashUtils.checkSize(parcel, itemLen, 4);
                                floatValue = parcel.readFloat();
                            }
                            break;
                        }
                        case 6: ratio = HashUtils.readStringField(parcel, header); break;
                        case 7: subtitle = HashUtils.readStringField(parcel, header); break;
                        // Same optional pattern for a Double, checked against 8 bytes.
                        case 8: {
                            int itemLen = HashUtils.readFieldSize(parcel, header);
                            if (itemLen == 0) {
                                weight = null;
                            } else {
                                HashUtils.checkSize(parcel, itemLen, 8);
                                weight = parcel.readDouble();
                            }
                            break;
                        }
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new ExtendedRecord(id, title, timestamp, count, floatValue, ratio, subtitle, weight);
            }
            // The string list in field 1 uses the length-then-jump pattern. The constructor takes
            // name before list, the reverse of their field ids.
            case 23: {
                int endPos = HashUtils.readHeader(parcel);
                ArrayList<String> list = null;
                String name = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            int itemLen = HashUtils.readFieldSize(parcel, header);
                            int pos = parcel.dataPosition();
                            if (itemLen != 0) {
                                // createStringArrayList may stop short of the declared length, so
                                // the following setDataPosition is what keeps the next header
                                // aligned.
                                list = parcel.createStringArrayList();
                                parcel.setDataPosition(pos + itemLen);
                            } else {
                                list = null;
                            }
                            break;
                        }
                        case 2: name = HashUtils.readStringField(parcel, header); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new TagList(name, list);
            }
            // A code, then a nested ConnectionResult and ExtraOptions read through their creators,
            // each null when its field is missing.
            case 24: {
                int endPos = HashUtils.readHeader(parcel);
                int code = 0;
                ConnectionResult connection = null;
                ExtraOptions extra = null;
                while (parcel.dataPosition() < endPos) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: code = HashUtils.readIntField(parcel, header); break;
                        case 2: connection = HashUtils.readParcelableField(parcel, header, ConnectionResult.CREATOR); break;
                        case 3: extra = HashUtils.readParcelableField(parcel, header, ExtraOptions.CREATOR); break;
                        default: HashUtils.skipField(parcel, header); break;
                    }
                }
                HashUtils.validateEnd(parcel, endPos);
                return new ItemRecord(code, connection, extra);
            }
            // No header or end position here. Four parcelables are read back to back, the first
            // three with the class loader of s and the fourth with that of b_2, so the read order
            // alone decides which value is which.
            default: {
                Class cls = com.google.android.material.datepicker.s.class;
                com.google.android.material.datepicker.s s0 = parcel.readParcelable(cls.getClassLoader());
                com.google.android.material.datepicker.s s1 = parcel.readParcelable(cls.getClassLoader());
                com.google.android.material.datepicker.s s2 = parcel.readParcelable(cls.getClassLoader());
                com.google.android.material.datepicker.b_2 b0 = parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                // The fourth value read, b0, is passed third and s2 goes last, so changing the
                // read order without changing this call would mix up the arguments.
                return new com.google.android.material.datepicker.c_2(s0, s1, b0, s2);
            }
        }
    }

    /**
     * Writes the fields of extendedRecord with the ids that branch 22 of createFromParcel reads:
     * 1, 2 and 3 for id, title and timestamp, and 6 and 7 for ratio and subtitle. The value
     * returned by the first helper call is handed to the closing call, so every field write
     * belongs between those two calls.
     */
    public static void writeRecord(ExtendedRecord extendedRecord, Parcel parcel) {
        int headerStart = com.google.android.gms.internal.consent_sdk.c0_2.J0(parcel, 20293);
        com.google.android.gms.internal.consent_sdk.c0_2.A0(parcel, 1, extendedRecord.id);
        com.google.android.gms.internal.consent_sdk.c0_2.D0(parcel, 2, extendedRecord.title);
        com.google.android.gms.internal.consent_sdk.c0_2.B0(parcel, 3, extendedRecord.timestamp);
        // count is written only when it is non-null, as a literal int followed by the long. When
        // it is null nothing is emitted, and branch 22 keeps count at its null start value.
        Long l = extendedRecord.count;
        if (l != null) {
            parcel.writeInt(524292);
            parcel.writeLong(l);
        }
        com.google.android.gms.internal.consent_sdk.c0_2.D0(parcel, 6, extendedRecord.ratio);
        com.google.android.gms.internal.consent_sdk.c0_2.D0(parcel, 7, extendedRecord.subtitle);
        // Same conditional pattern for weight, using writeDouble. A null weight writes nothing, so
        // the reader leaves it null.
        Double d = extendedRecord.weight;
        if (d != null) {
            parcel.writeInt(524296);
            parcel.writeDouble(d);
        }
        // Takes the value saved at the start and must come after the last field write.
        com.google.android.gms.internal.consent_sdk.c0_2.K0(parcel, headerStart);
    }
}
