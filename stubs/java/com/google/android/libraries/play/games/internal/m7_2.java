// Stand-in for the Play Games library's renamed converter of event data into a log system's parameters.
package com.google.android.libraries.play.games.internal;

public interface m7_2 {
}
