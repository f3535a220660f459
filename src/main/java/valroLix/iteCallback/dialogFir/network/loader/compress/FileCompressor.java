package valroLix.iteCallback.dialogFir.network.loader.compress;

/**
 * 文件压缩器抽象类
 * 
 */
public abstract class FileCompressor {
    /**
     * 压缩文件
     * 
     * @param precompressFile 要压缩的文件的路径
     * @return 返回压缩后图片的路径
     */
    public abstract String compressFile(String precompressFile);
}
