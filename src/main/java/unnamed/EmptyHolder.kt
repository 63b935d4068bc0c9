package unnamed

class EmptyHolder
