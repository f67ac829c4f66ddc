/*
 * Adapts a Listener to java.util.function.Consumer. Each accepted value is handed, together with
 * the stored listener, to one of four static vo0 methods. The method is chosen by the kind fixed
 * at construction.
 */
package app.core;

import dramerex.vo0;

import java.util.function.Consumer;

import app.listeners.Listener;

public final class ConsumerAdapter implements Consumer {
   public final int kind;
   public final Listener consumer;

   public ConsumerAdapter(int kind, Listener consumer) {
      this.kind = kind;
      this.consumer = consumer;
   }

   @Override
   public final void accept(Object value) {
      int k = this.kind;
      Listener listener = this.consumer;
      // Kind 3 and any value outside 0 to 2, negatives included, fall through to vo0.g.
      switch (k) {
         case 0:
            vo0.h(listener, value);
            return;
         case 1:
            vo0.a(listener, value);
            return;
         case 2:
            vo0.f(listener, value);
            return;
         default:
            vo0.g(listener, value);
      }
   }
}
