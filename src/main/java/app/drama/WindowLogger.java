package app.drama;

/** A stack-trace line filter: LooperStackFilter keeps the lines it accepts. */
public abstract class WindowLogger {
    public abstract boolean accept(String line);
}
