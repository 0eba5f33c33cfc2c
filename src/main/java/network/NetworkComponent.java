package network;

/** Marks a class that the network layer uses. */
public interface NetworkComponent {
}
