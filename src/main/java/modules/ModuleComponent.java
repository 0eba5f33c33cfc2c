package modules;

/** Marks a class that a module provides. */
public interface ModuleComponent {
}
