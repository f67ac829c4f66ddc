/*
 * Fluent builder: the configuration methods return a GraphBuilder for chaining, and build()
 * produces the Graph.
 */
package app.core;

import inputs.InputSource;

import options.BuildOptions;

public interface GraphBuilder {
    GraphBuilder withInput(InputSource input);

    GraphBuilder withOptions(BuildOptions options);

    Graph build();

    GraphBuilder applyDefaults();

    GraphBuilder clear();
}
