package valroLix.buttonsRefactoringConn.cache;

class TokenRecord {
    String path;

    String name;

    long timestamp;

    int count;

    TokenRecord(long timestamp, int count, String name, String path) {
        this.timestamp = timestamp;
        this.count = count;
        this.name = name;
        this.path = path;
    }
}
