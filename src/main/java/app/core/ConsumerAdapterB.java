/*
 * Adapts a Listener to java.util.function.Consumer, passing each value and the listener to one of
 * four vo0 methods chosen by kind.
 */
package app.core;

import dramerex.vo0;

import java.util.function.Consumer;

import app.listeners.Listener;

public final class ConsumerAdapterB implements Consumer {
   public final int kind;
   public final Listener consumer;

   public ConsumerAdapterB(int kind, Listener consumer) {
      this.kind = kind;
      this.consumer = consumer;
   }

   @Override
   public final void accept(Object value) {
      int k = this.kind;
      Listener listener = this.consumer;
      // Any kind other than 0, 1 or 2, including negatives, goes to vo0.d.
      switch (k) {
         case 0:
            vo0.c(listener, value);
            return;
         case 1:
            vo0.e(listener, value);
            return;
         case 2:
            vo0.b(listener, value);
            return;
         default:
            vo0.d(listener, value);
      }
   }
}
