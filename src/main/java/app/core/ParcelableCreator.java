package app.core;

import dramerex.lp0;
import dramerex.xh0;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.r0_2;
import androidx.fragment.app.b_2;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.p2_2;
import androidx.recyclerview.widget.q2_2;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.datepicker.e_2;

import java.util.ArrayList;

import api.ConnectionResult;
import app.common.FeatureEntry;
import api.TimedParcel;
import app.data.StringPair;
import app.location.LocationRequestBatch;
import app.location.ResultDetail;
import app.measurement.AppMetadataRecord;
import app.measurement.ConditionalEvent;
import app.measurement.EventParams;
import app.measurement.EventRecord;
import app.measurement.ExtendedRecord;
import app.result.IntentResult;
import app.result.PayloadResult;
import app.service.ConnectionDetails;
import auth.internal.ExtraOptions;
import auth.internal.FilterConfig;
import app.service.InvocationRecord;
import auth.internal.ParcelableList;
import app.service.ResponsePayload;
import app.service.ServiceRequest;
import app.snapshot.ParcelSnapshot;
import app.state.ParcelEntry;
import app.state.ParcelRecord;

/** Parcelable creator shared by several types, chosen by {@code typeId}. */
public final class ParcelableCreator implements Parcelable.Creator
{
    public final int typeId;

    public ParcelableCreator(final int typeId) {
        this.typeId = typeId;
    }

    public static void writeServiceRequest(final ServiceRequest request, final Parcel parcel, final int flags) {
        final int start = c0_2.J0(parcel, 20293);
        c0_2.A0(parcel, 1, request.version);
        c0_2.A0(parcel, 2, request.serviceId);
        c0_2.A0(parcel, 3, request.clientVersion);
        c0_2.D0(parcel, 4, request.packageName);
        c0_2.z0(parcel, 5, request.binder);
        c0_2.E0(parcel, 6, request.scopes, flags);
        c0_2.y0(parcel, 7, request.extras);
        c0_2.C0(parcel, 8, request.account, flags);
        c0_2.E0(parcel, 10, request.defaultFeatures, flags);
        c0_2.E0(parcel, 11, request.apiFeatures, flags);
        c0_2.x0(parcel, 12, request.connectionInfoSupported);
        c0_2.A0(parcel, 13, request.requestId);
        c0_2.x0(parcel, 14, request.telemetryRequested);
        c0_2.D0(parcel, 15, request.attributionTag);
        c0_2.K0(parcel, start);
    }
    
    public static void writeEventRecord(final EventRecord eventRecord, final Parcel parcel, final int flags) {
        final int start = c0_2.J0(parcel, 20293);
        c0_2.D0(parcel, 2, eventRecord.name);
        c0_2.C0(parcel, 3, eventRecord.params, flags);
        c0_2.D0(parcel, 4, eventRecord.origin);
        c0_2.B0(parcel, 5, eventRecord.timestamp);
        c0_2.K0(parcel, start);
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.typeId) {
            case 27: {
                final int end = HashUtils.validateObjectHeader(parcel);
                ResponsePayload field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            HashUtils.skipUnknownField(parcel, header);
                        }
                        else {
                            field2 = (ResponsePayload)HashUtils.createParcelable(parcel, header, ResponsePayload.CREATOR);
                        }
                    }
                    else {
                        field1 = HashUtils.readInt(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new PayloadResult(field1, field2);
            }
            case 26: {
                final int end = HashUtils.validateObjectHeader(parcel);
                Intent intent = null;
                int field1 = 0;
                int resultCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                HashUtils.skipUnknownField(parcel, header);
                            }
                            else {
                                intent = (Intent)HashUtils.createParcelable(parcel, header, Intent.CREATOR);
                            }
                        }
                        else {
                            resultCode = HashUtils.readInt(parcel, header);
                        }
                    }
                    else {
                        field1 = HashUtils.readInt(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new IntentResult(field1, resultCode, intent);
            }
            case 25: {
                final int end = HashUtils.validateObjectHeader(parcel);
                String field25 = "";
                String field26 = "";
                long field11 = -2147483648L;
                long field6 = 0L;
                long field7 = 0L;
                long field13 = 0L;
                long field14 = 0L;
                long field22 = 0L;
                long field29 = 0L;
                boolean field9 = true;
                boolean field16 = true;
                boolean field10 = false;
                int field15 = 0;
                boolean field18 = false;
                boolean field28 = false;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                Boolean field21 = null;
                ArrayList<String> field23 = null;
                String field24 = null;
                String field27 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            HashUtils.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 29: {
                            field29 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 28: {
                            field28 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 27: {
                            field27 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 26: {
                            field26 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 25: {
                            field25 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 24: {
                            field24 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 23: {
                            final int size = HashUtils.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                field23 = null;
                                continue;
                            }
                            field23 = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + size);
                            continue;
                        }
                        case 22: {
                            field22 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 21: {
                            final int size = HashUtils.readSize(parcel, header);
                            if (size == 0) {
                                field21 = null;
                                continue;
                            }
                            HashUtils.ensureSize(parcel, size, 4);
                            field21 = (parcel.readInt() != 0);
                            continue;
                        }
                        case 19: {
                            field19 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 18: {
                            field18 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 16: {
                            field16 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 15: {
                            field15 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 13: {
                            field13 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = HashUtils.createString(parcel, header);
                            continue;
                        }
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new AppMetadataRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23,
                        field24, field25, field26, field27, field28, field29);
            }
            case 24: {
                final int end = HashUtils.validateObjectHeader(parcel);
                String field2 = null;
                EventParams eventParams = null;
                String field4 = null;
                long field5 = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0002') {
                        if (id != '\u0003') {
                            if (id != '\u0004') {
                                if (id != '\u0005') {
                                    HashUtils.skipUnknownField(parcel, header);
                                }
                                else {
                                    field5 = HashUtils.readLong(parcel, header);
                                }
                            }
                            else {
                                field4 = HashUtils.createString(parcel, header);
                            }
                        }
                        else {
                            eventParams = (EventParams)HashUtils.createParcelable(parcel, header, EventParams.CREATOR);
                        }
                    }
                    else {
                        field2 = HashUtils.createString(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new EventRecord(field2, eventParams, field4, field5);
            }
            case 23: {
                final int end = HashUtils.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                ExtendedRecord extendedRecord = null;
                boolean field6 = false;
                String field7 = null;
                EventRecord eventRecord = null;
                EventRecord field10 = null;
                EventRecord eventRecord2 = null;
                long field5 = 0L;
                long field9 = 0L;
                long field11 = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            HashUtils.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 12: {
                            eventRecord2 = (EventRecord)HashUtils.createParcelable(parcel, header, EventRecord.CREATOR);
                            continue;
                        }
                        case 11: {
                            field11 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = (EventRecord)HashUtils.createParcelable(parcel, header, EventRecord.CREATOR);
                            continue;
                        }
                        case 9: {
                            field9 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 8: {
                            eventRecord = (EventRecord)HashUtils.createParcelable(parcel, header, EventRecord.CREATOR);
                            continue;
                        }
                        case 7: {
                            field7 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            extendedRecord = (ExtendedRecord)HashUtils.createParcelable(parcel, header, ExtendedRecord.CREATOR);
                            continue;
                        }
                        case 3: {
                            field3 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = HashUtils.createString(parcel, header);
                            continue;
                        }
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new ConditionalEvent(field2, field3, extendedRecord, field5, field6, field7, eventRecord, field9, field10, field11, eventRecord2);
            }
            case 22: {
                final int end = HashUtils.validateObjectHeader(parcel);
                ArrayList requests = null;
                boolean extra = false;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                HashUtils.skipUnknownField(parcel, header);
                            }
                            else {
                                extra = HashUtils.readBoolean(parcel, header);
                            }
                        }
                        else {
                            field2 = HashUtils.readBoolean(parcel, header);
                        }
                    }
                    else {
                        requests = HashUtils.createTypedList(parcel, header, LocationRequest.CREATOR);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new LocationRequestBatch(requests, field2, extra);
            }
            case 21: {
                final int end = HashUtils.validateObjectHeader(parcel);
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            HashUtils.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new ResultDetail(field1, field2, field3, field4, field5, field6);
            }
            case 20: {
                final int end = HashUtils.validateObjectHeader(parcel);
                boolean field1 = false;
                String field2 = null;
                int field3 = 0;
                int field4 = 0;
                long field5 = -1L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                if (id != '\u0004') {
                                    if (id != '\u0005') {
                                        HashUtils.skipUnknownField(parcel, header);
                                    }
                                    else {
                                        field5 = HashUtils.readLong(parcel, header);
                                    }
                                }
                                else {
                                    field4 = HashUtils.readInt(parcel, header);
                                }
                            }
                            else {
                                field3 = HashUtils.readInt(parcel, header);
                            }
                        }
                        else {
                            field2 = HashUtils.createString(parcel, header);
                        }
                    }
                    else {
                        field1 = HashUtils.readBoolean(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new TimedParcel(field1, field2, field3, field4, field5);
            }
            case 19: {
                final int end = HashUtils.validateObjectHeader(parcel);
                long field3 = -1L;
                String field1 = null;
                int field2 = 0;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                if (id != '\u0004') {
                                    HashUtils.skipUnknownField(parcel, header);
                                }
                                else {
                                    field4 = HashUtils.readBoolean(parcel, header);
                                }
                            }
                            else {
                                field3 = HashUtils.readLong(parcel, header);
                            }
                        }
                        else {
                            field2 = HashUtils.readInt(parcel, header);
                        }
                    }
                    else {
                        field1 = HashUtils.createString(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new FeatureEntry(field1, field2, field3, field4);
            }
            case 18: {
                final int end = HashUtils.validateObjectHeader(parcel);
                IBinder binder = null;
                Account account = null;
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                Bundle bundle = new Bundle();
                FeatureEntry[] field10 = ServiceRequest.DEFAULT_FEATURES;
                FeatureEntry[] field11 = field10;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                boolean field12 = false;
                int field13 = 0;
                boolean field14 = false;
                String field4 = null;
                String field15 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            HashUtils.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 15: {
                            field15 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 13: {
                            field13 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = HashUtils.readBoolean(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = (FeatureEntry[])HashUtils.createTypedArray(parcel, header, FeatureEntry.CREATOR);
                            continue;
                        }
                        case 10: {
                            field10 = (FeatureEntry[])HashUtils.createTypedArray(parcel, header, FeatureEntry.CREATOR);
                            continue;
                        }
                        case 8: {
                            account = (Account)HashUtils.createParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 7: {
                            bundle = HashUtils.createBundle(parcel, header);
                            continue;
                        }
                        case 6: {
                            scopes = (Scope[])HashUtils.createTypedArray(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 5: {
                            binder = HashUtils.readIBinder(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new ServiceRequest(field1, field2, field3, field4, binder, scopes, bundle, account, field10, field11, field12, field13, field14, field15);
            }
            case 17: {
                final int end = HashUtils.validateObjectHeader(parcel);
                int field3 = 0;
                FeatureEntry[] features = null;
                Bundle bundle = null;
                FilterConfig filterConfig = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                if (id != '\u0004') {
                                    HashUtils.skipUnknownField(parcel, header);
                                }
                                else {
                                    filterConfig = (FilterConfig)HashUtils.createParcelable(parcel, header, FilterConfig.CREATOR);
                                }
                            }
                            else {
                                field3 = HashUtils.readInt(parcel, header);
                            }
                        }
                        else {
                            features = (FeatureEntry[])HashUtils.createTypedArray(parcel, header, FeatureEntry.CREATOR);
                        }
                    }
                    else {
                        bundle = HashUtils.createBundle(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new ConnectionDetails(bundle, features, field3, filterConfig);
            }
            case 16: {
                final int end = HashUtils.validateObjectHeader(parcel);
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                if (id != '\u0004') {
                                    if (id != '\u0005') {
                                        HashUtils.skipUnknownField(parcel, header);
                                    }
                                    else {
                                        field5 = HashUtils.readBoolean(parcel, header);
                                    }
                                }
                                else {
                                    field4 = HashUtils.readBoolean(parcel, header);
                                }
                            }
                            else {
                                connectionResult = (ConnectionResult)HashUtils.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            }
                        }
                        else {
                            binder = HashUtils.readIBinder(parcel, header);
                        }
                    }
                    else {
                        field1 = HashUtils.readInt(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new ExtraOptions(field1, binder, connectionResult, field4, field5);
            }
            case 15: {
                final int end = HashUtils.validateObjectHeader(parcel);
                long field4 = 0L;
                long field5 = 0L;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;
                String field6 = null;
                String field7 = null;
                int field9 = -1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            HashUtils.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new InvocationRecord(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 14: {
                final int end = HashUtils.validateObjectHeader(parcel);
                ArrayList records = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            HashUtils.skipUnknownField(parcel, header);
                        }
                        else {
                            records = HashUtils.createTypedList(parcel, header, InvocationRecord.CREATOR);
                        }
                    }
                    else {
                        field1 = HashUtils.readInt(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new ParcelableList(field1, records);
            }
            case 13: {
                final int end = HashUtils.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                int statusCode = 0;
                String string = null;
                ConnectionResult connectionResult2 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                if (id != '\u0004') {
                                    HashUtils.skipUnknownField(parcel, header);
                                }
                                else {
                                    connectionResult2 = (ConnectionResult)HashUtils.createParcelable(parcel, header, ConnectionResult.CREATOR);
                                }
                            }
                            else {
                                pendingIntent = (PendingIntent)HashUtils.createParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        }
                        else {
                            string = HashUtils.createString(parcel, header);
                        }
                    }
                    else {
                        statusCode = HashUtils.readInt(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new Status(statusCode, string, pendingIntent, connectionResult2);
            }
            case 12: {
                final int end = HashUtils.validateObjectHeader(parcel);
                String field2 = null;
                ArrayList scopes = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                long field8 = 0L;
                String field9 = null;
                String field11 = null;
                String field12 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            HashUtils.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = HashUtils.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            uri = (Uri)HashUtils.createParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 7: {
                            field7 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = HashUtils.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 10: {
                            scopes = HashUtils.createTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 11: {
                            field11 = HashUtils.createString(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = HashUtils.createString(parcel, header);
                            continue;
                        }
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            case 11: {
                final int end = HashUtils.validateObjectHeader(parcel);
                String field1 = null;
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            HashUtils.skipUnknownField(parcel, header);
                        }
                        else {
                            string2 = HashUtils.createString(parcel, header);
                        }
                    }
                    else {
                        field1 = HashUtils.createString(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new StringPair(field1, string2);
            }
            case 10: {
                return new WrappedParcelable(parcel);
            }
            case 9: {
                return new ParcelSnapshot(parcel);
            }
            case 8: {
                return new q2_2(parcel);
            }
            case 7: {
                return new p2_2(parcel);
            }
            case 6: {
                return new o0_2(parcel);
            }
            case 5: {
                return new b_2(parcel);
            }
            case 4: {
                return new r0_2(parcel);
            }
            case 3: {
                return new ParcelEntry(parcel);
            }
            case 2: {
                return new ParcelRecord(parcel);
            }
            case 1: {
                final int end = HashUtils.validateObjectHeader(parcel);
                String field1 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            HashUtils.skipUnknownField(parcel, header);
                        }
                        else {
                            field2 = HashUtils.readInt(parcel, header);
                        }
                    }
                    else {
                        field1 = HashUtils.createString(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new xh0(field1, field2);
            }
            case 0: {
                final int end = HashUtils.validateObjectHeader(parcel);
                byte[] bytes = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char id = (char)header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            HashUtils.skipUnknownField(parcel, header);
                        }
                        else {
                            final int size = HashUtils.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                bytes = null;
                                continue;
                            }
                            bytes = parcel.createByteArray();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                    else {
                        field1 = HashUtils.readInt(parcel, header);
                    }
                }
                HashUtils.ensureAtEnd(parcel, end);
                return new lp0(field1, bytes);
            }
            default: {
                return new e_2(parcel.readLong());
            }
        }
    }
    
    @Override
    public final Object[] newArray(final int n) {
        switch (this.typeId) {
            default: {
                return new e_2[n];
            }
            case 27: {
                return new PayloadResult[n];
            }
            case 26: {
                return new IntentResult[n];
            }
            case 25: {
                return new AppMetadataRecord[n];
            }
            case 24: {
                return new EventRecord[n];
            }
            case 23: {
                return new ConditionalEvent[n];
            }
            case 22: {
                return new LocationRequestBatch[n];
            }
            case 21: {
                return new ResultDetail[n];
            }
            case 20: {
                return new TimedParcel[n];
            }
            case 19: {
                return new FeatureEntry[n];
            }
            case 18: {
                return new ServiceRequest[n];
            }
            case 17: {
                return new ConnectionDetails[n];
            }
            case 16: {
                return new ExtraOptions[n];
            }
            case 15: {
                return new InvocationRecord[n];
            }
            case 14: {
                return new ParcelableList[n];
            }
            case 13: {
                return new Status[n];
            }
            case 12: {
                return new GoogleSignInAccount[n];
            }
            case 11: {
                return new StringPair[n];
            }
            case 10: {
                return new WrappedParcelable[n];
            }
            case 9: {
                return new ParcelSnapshot[n];
            }
            case 8: {
                return new q2_2[n];
            }
            case 7: {
                return new p2_2[n];
            }
            case 6: {
                return new o0_2[n];
            }
            case 5: {
                return new b_2[n];
            }
            case 4: {
                return new r0_2[n];
            }
            case 3: {
                return new ParcelEntry[n];
            }
            case 2: {
                return new ParcelRecord[n];
            }
            case 1: {
                return new xh0[n];
            }
            case 0: {
                return new lp0[n];
            }
        }
    }
}
