/*
 * Dialog click listener that carries two different actions in one class, chosen by the constructor
 * used. The constructor taking two Long ids sets kind 0 and routes clicks to ej1.a with the three
 * strings, both ids and an fj1. The constructor taking a cl1 sets kind 1 and routes clicks to
 * zk1.a with the cl1, the strings, an Activity and an ft0. The untyped first, second and third
 * fields hold different types for each kind and are cast back when a click arrives.
 */
package app.core;

import dramerex.cl1;
import dramerex.ej1;
import dramerex.fj1;
import dramerex.ft0;
import dramerex.zk1;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final String name;
    public final Object second;
    public final Object third;
    public final String tag;
    public final String value;

    public DialogActionListener(String name, String value, String tag, Long firstId, Long secondId, fj1 handler) {
        this.kind = 0;
        this.name = name;
        this.value = value;
        this.tag = tag;
        this.first = firstId;
        this.second = secondId;
        this.third = handler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentKind = this.kind;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Each branch's casts match what the constructor that set kind stored; for example kind 1
        // stores the Activity in second, and the default branch casts it back to Activity.
        switch (currentKind) {
            case 0:
                ej1.a(this.name, this.value, this.tag, (Long) firstValue, (Long) secondValue, (fj1) thirdValue, dialogInterface, i);
                return;
            default:
                zk1.a((cl1) firstValue, this.name, this.value, this.tag, (Activity) secondValue, (ft0) thirdValue, dialogInterface, i);
                return;
        }
    }

    public DialogActionListener(cl1 owner, String name, String value, String tag, Activity activity, ft0 config) {
        this.kind = 1;
        this.first = owner;
        this.name = name;
        this.value = value;
        this.tag = tag;
        this.second = activity;
        this.third = config;
    }
}
