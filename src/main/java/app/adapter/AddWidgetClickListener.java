package app.adapter;

/** The receiver of a card picked in the add-widgets sheet (the widgets page, through WidgetReference). */
public interface AddWidgetClickListener {
}
