/*
 * Factory that builds a ComponentFactory from a wp2 request and h1_2 options.
 */
package app.core;

import dramerex.wp2;

public interface ResponseParserFactory {
    ComponentFactory create(wp2 request, dramerex.h1_2 options);
}
